/*
 * Each run, while the noCoords scenario flag is set, shows every player in the current game world
 * who is neither respawning nor listed as dead which distance band from the map centre they are
 * in, in the action bar. Once the flag is cleared the task cancels itself. sendActionbar is the
 * shared helper the other tasks also use to write there.
 */
package fr.ixrolor.lg.tasks;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.events.players.PlayerRespawn;
import fr.ixrolor.lg.scenarios.Scenarios;
import fr.ixrolor.lg.utils.PlayerDeathed;
import fr.ixrolor.lg.world.tp.Teleportation;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class NoCoords extends BukkitRunnable {
	
    public Main main;
    
    public NoCoords(Main instance) {
  	  this.main = instance;
    }
	
	public void run() {
		if(Scenarios.noCoordsBoolean == true) {
			for(Player players : Bukkit.getOnlinePlayers()) {		
				if(!PlayerRespawn.isRespawning.contains(players.getUniqueId()) && !PlayerDeathed.morts.contains(players.getUniqueId()) && players.getWorld() == Teleportation.current) {
					// Distances are measured, for the players in the game world, from the surface
					// block above 0,0 there; the first band catches everything at 600 or more, so
					// the label's upper bound of 1000 is not checked.
					if(players.getLocation().distance(new Location(Teleportation.current, 0, Teleportation.current.getHighestBlockYAt(0, 0), 0)) >= 600) {
						sendActionbar(players,"§6Distance au centre : §l>§4 Entre 600 et 1000 blocs §6§l<");		
					}else if(players.getLocation().distance(new Location(Teleportation.current, 0, Teleportation.current.getHighestBlockYAt(0, 0), 0)) <= 600 && players.getLocation().distance(new Location(Teleportation.current, 0, 64, 0)) >= 300) {
						sendActionbar(players,"§6Distance au centre : §l>§4 Entre 300 et 600 blocs §6§l<");
					}else if(players.getLocation().distance(new Location(Teleportation.current, 0, Teleportation.current.getHighestBlockYAt(0, 0), 0)) >= 0 && players.getLocation().distance(new Location(Teleportation.current, 0, 64, 0)) <= 300) {
						sendActionbar(players,"§6Distance au centre : §l>§4 Entre 0 et 300 blocs §6§l<");
					}
				}
			}
		}else this.cancel();
	}

	public static void sendActionbar(Player p, String message) {

    	// The message is wrapped as a JSON text component, and any '&' colour codes are turned
    	// into section-sign codes first.
    	IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', message) + "\"}");
    	// Chat position 2 puts the text above the hotbar instead of in the chat box.
    	PacketPlayOutChat bar = new PacketPlayOutChat(icbc, (byte) 2);
    	((CraftPlayer) p).getHandle().playerConnection.sendPacket(bar);

    }
}
