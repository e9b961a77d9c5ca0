/*
 * Keeps waiting players near the lobby: in the WAIT phase, any movement event with the player at Y
 * 100 or below sends them back to the spawn location with a warning; in other phases nothing
 * happens.
 */
package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.world.tp.Spawn;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {

	@EventHandler
	public static void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		Location locx = player.getLocation();
		if(Main.getState().equals(Status.WAIT)&& locx.getY() <= 100) {
			player.teleport(Spawn.getSpawnLocation());
			player.sendMessage("§6§lPart pas trop loin!");
		}

	}
}
