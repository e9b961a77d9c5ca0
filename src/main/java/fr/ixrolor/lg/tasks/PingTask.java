/*
 * While the server is in the waiting state, each run puts every online player's own connection
 * ping, in milliseconds, in their action bar. As soon as the state changes, the task cancels
 * itself.
 */
package fr.ixrolor.lg.tasks;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Status;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PingTask extends BukkitRunnable{

	private static Main main;
	
	public PingTask(Main main) {
		this.main = main;
	}
	
	public void run() {
		if (Main.getState() == Status.WAIT) {
			for(Player players : Bukkit.getOnlinePlayers()) {
				/*Affiche le ping */
				
				NoCoords.sendActionbar(players,  "§6Ping : §l>§4" + ((CraftPlayer)players).getHandle().playerConnection.player.ping + "ms§6§l<");
			}
		}else this.cancel();
	}
	
}
