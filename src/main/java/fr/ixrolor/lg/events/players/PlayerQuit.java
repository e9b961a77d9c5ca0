/*
 * Announces each departure with online and maximum counts; one is subtracted because the leaving
 * player is still counted while this event runs.
 */
package fr.ixrolor.lg.events.players;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		event.setQuitMessage("§8[§4-§8]§6" + player.getName() + " §8[§d" + (Bukkit.getOnlinePlayers().size() - 1) + "§7/§5" + Bukkit.getMaxPlayers() + "§8]");
	}
}
