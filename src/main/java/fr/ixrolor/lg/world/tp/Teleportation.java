/*
 * Starts a game by moving every online player into the "game" world. Outside meetup mode, each
 * player lands at a random x and z from 0 to 999. In meetup mode, all players go to the surface at
 * 0,0 and get the meetup inventory. Afterwards the spawn cuboid is cleared to air, the status
 * becomes PREGAME, and reducedDebugInfo follows the no-coords scenario. The cuboid must already
 * have been set by generateSpawn.
 */
package fr.ixrolor.lg.world.tp;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.scenarios.Scenarios;
import fr.ixrolor.lg.utils.Meetup;
import fr.ixrolor.lg.world.WorldCreateur;

import java.util.Random;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Teleportation {
	public static World current;
	
	public static void teleportAll() {
		current = Bukkit.getWorld("game");
		if(!Meetup.modeMeetup) {
			for(Player player : Bukkit.getOnlinePlayers()) {
				int x = new Random().nextInt(1000);
				int z = new Random().nextInt(1000);
				// Three blocks above the highest block at x,z puts the player just over the
				// surface.
				player.teleport(new Location(current, x, current.getHighestBlockAt(x, z).getY()+3, z));
				for(Player players : Bukkit.getOnlinePlayers()) {
					// Every online player sees an action bar naming the player just moved.
					sendActionbar(players, "§aTéléportation de " + player.getName());	
				}
			}				
		} else {
			for(Player player : Bukkit.getOnlinePlayers()) {
				player.teleport(new Location(current, 0, current.getHighestBlockAt(0, 0).getY()+3, 0));	
			}
			Meetup.giveInv();
		}
			
		WorldCreateur.setBlockCuboid(Material.AIR);
		Main.setStatus(Status.PREGAME);
		
		if(Scenarios.noCoordsBoolean) {
			current.setGameRuleValue("reducedDebugInfo", "true");
		}else {
			current.setGameRuleValue("reducedDebugInfo", "false");
		}
	}
	
	public static void sendActionbar(Player p, String message) {
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a(
				"{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', message) + "\"}");
		  
		// Chat type 2 shows the message in the action bar instead of the chat window.
		PacketPlayOutChat bar = new PacketPlayOutChat(icbc, (byte) 2);
		  
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(bar);
	}
}
