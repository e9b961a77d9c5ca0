/*
 * Builds the spawn location from config keys spawn.world, spawn.x, spawn.y and spawn.z; a missing
 * coordinate key reads as 0.
 */
package fr.ixrolor.lg.world.tp;

import fr.ixrolor.lg.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Spawn {
	
	public static Location getSpawnLocation() {
		return new Location(Bukkit.getWorld(Main.getInstance().getConfig().getString("spawn.world")), Spawn.getDoubleConfig("spawn.x"), getDoubleConfig("spawn.y"), getDoubleConfig("spawn.z"));
	}
	
	public static double getDoubleConfig(String string) {
		return Main.getInstance().getConfig().getDouble(string);
	}
	
}
