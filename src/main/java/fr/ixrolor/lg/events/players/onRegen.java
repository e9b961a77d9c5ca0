/*
 * Listens for health regain and cancels only the SATIATED reason for players. Regeneration for
 * other reasons, such as effects, and for non-player entities still goes through.
 */
package fr.ixrolor.lg.events.players;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;

public class onRegen implements Listener {

	@EventHandler
	public static void onRegen(EntityRegainHealthEvent event) {
		// UHC: players do not regenerate from a full food bar.
		if (event.getEntity() instanceof Player && event.getRegainReason() == RegainReason.SATIATED) {
			event.setCancelled(true);
		}
	}
}
