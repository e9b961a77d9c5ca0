/*
 * Static helpers that read, test and break the block at integer coordinates in a world, each
 * building a Location from x, y and z.
 */
package fr.ixrolor.lg.scenarios;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Timber {

	public static int getBlock(World monde, int x, int y, int z) {
		return monde.getBlockTypeIdAt(new Location(monde, x, y, z));
	}

	public static boolean isLog(World monde, int x, int y, int z) {
		// Matches by numeric type id, so any data value of the LOG id counts.
		if (monde.getBlockTypeIdAt(new Location(monde, x, y, z)) == Material.LOG.getId()) {
			return true;
		} else {
			return false;
		}
	}
	
	public static void breakBlock(World monde, int x, int y, int z) {
		// breakNaturally drops the block's items as if it were mined.
		monde.getBlockAt(new Location(monde, x, y, z)).breakNaturally();
	}
}
