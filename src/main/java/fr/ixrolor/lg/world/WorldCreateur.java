/*
 * Creates the "game" world from a seed picked at random from the config's "seed" list. It deletes
 * that world by unloading it without saving and removing its folder. It also builds a spawn
 * platform of stained glass at height 252, spanning -50 to 50 on x and z. The shared cuboid field
 * starts null, so generateSpawn must run before either setBlockCuboid overload, since both iterate
 * it.
 */
package fr.ixrolor.lg.world;

import fr.ixrolor.lg.Main;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;

public class WorldCreateur {
	public static World gameWorld;
	public static boolean generate = false;
	public static Cuboid cuboid = null;	
	
	public static void createWorld() {
		WorldCreator c = new WorldCreator("game");
		// Each seed entry must parse as a long, or Long.valueOf throws NumberFormatException; an
		// empty list makes nextInt(0) throw.
		c.seed(Long.valueOf(Main.getInstance().getConfig().getStringList("seed").get(new Random().nextInt(Main.getInstance().getConfig().getStringList("seed").size()))));
	    c.generateStructures(true);
	    gameWorld = c.createWorld();
	    generate = true;
	}
	
	public static void delete() {
		if(Bukkit.getWorld("game") != null) {
			// The world is unloaded before its folder is deleted, and false discards unsaved
			// chunks.
			Bukkit.unloadWorld("game", false);
			try {
				FileUtils.deleteDirectory(new File("game"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static boolean isGenerate() {
		return generate;
	}
	
	public static Cuboid getSpawnCuboid() {
		return cuboid;
	}
	
	public static void setBlockCuboid(Material material) {
		for (Block block : cuboid)
			block.setType(material);
	}
	
	public static void setBlockCuboid(Material material, byte data) {
		for (Block block : cuboid){
			block.setType(material);
			block.setData(data);
		}
	}
	
	public static void generateSpawn() {
		Location loc1 = new Location(Bukkit.getWorld("game"), 50, 252, 50);
		Location loc2 = new Location(Bukkit.getWorld("game"), -50, 252, -50);
		cuboid = new Cuboid(loc1, loc2);
		setBlockCuboid(Material.STAINED_GLASS, (byte) 7);
	}
	
}
