/*
 * Listens for damage to players and cancels it in several independent cases. These are fall damage
 * under the no-fall scenario, fall damage to the player whose UUID is Salvateur.Salved or who is
 * listed in NoFall.NoFall, and fire or lava under the fireless scenario.
 */
package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.camps.village.Salvateur;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.scenarios.NoFall;
import fr.ixrolor.lg.scenarios.Scenarios;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class PlayerDamage implements Listener {

	@EventHandler
	public static void onPlayerDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			DamageCause cause = event.getCause();
			// No damage in the lobby nor during the invincibility, nor while respawning.
			if (Main.getState() == Status.WAIT || Main.getState() == Status.PREGAME) {
				event.setCancelled(true);
			}
			if (PlayerRespawn.isRespawning.contains(player.getUniqueId())) {
				event.setCancelled(true);
			}
			// Each check only ever sets cancelled to true and none resets it, so any single
			// matching case is enough.
			if (cause == DamageCause.FALL && (Scenarios.noFallBoolean || player.getUniqueId().equals(Salvateur.Salved) || NoFall.NoFall.contains(player))) {
				event.setCancelled(true);
			}
			// FIRE is standing in fire, FIRE_TICK is burning afterwards and LAVA is contact with
			// lava; damage from any other cause passes this check.
			if (Scenarios.fireLessBoolean && (cause == DamageCause.FIRE || cause == DamageCause.FIRE_TICK || cause == DamageCause.LAVA)) {
				event.setCancelled(true);
			}
		}
	}
}
