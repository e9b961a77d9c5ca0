/*
 * Prevents dropping an item if it equals the host item stack, including its amount, or if the
 * player is in the respawning set.
 */
package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.utils.Hosts;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDrop implements Listener {

	@EventHandler
	public static void onPlayerDrop(PlayerDropItemEvent event) {
		if (event.getItemDrop().getItemStack().equals(Hosts.host)) {
			event.setCancelled(true);
		}
		if (PlayerRespawn.isRespawning.contains(event.getPlayer().getUniqueId())) {
			event.setCancelled(true);
		}
	}

	
}
