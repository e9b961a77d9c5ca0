/*
 * Describes a box of blocks by two corners and lets callers loop over it. The constructor sorts
 * the corners' block coordinates into minimums and maximums, and each call to iterator builds a
 * fresh list of blocks.
 */
package fr.ixrolor.lg.world;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Every block of the box between two corners, both corners included.
 */
public class Cuboid implements Iterable<Block> {

	private final World world;
	private final int minX, minY, minZ, maxX, maxY, maxZ;

	/**
	 * Corners may come in either order, but the world is taken from the first one only; e.g. block
	 * x values 5 and 2 give minX 2 and maxX 5.
	 */
	public Cuboid(Location loc1, Location loc2) {
		this.world = loc1.getWorld();
		this.minX = Math.min(loc1.getBlockX(), loc2.getBlockX());
		this.minY = Math.min(loc1.getBlockY(), loc2.getBlockY());
		this.minZ = Math.min(loc1.getBlockZ(), loc2.getBlockZ());
		this.maxX = Math.max(loc1.getBlockX(), loc2.getBlockX());
		this.maxY = Math.max(loc1.getBlockY(), loc2.getBlockY());
		this.maxZ = Math.max(loc1.getBlockZ(), loc2.getBlockZ());
	}

	@Override
	public Iterator<Block> iterator() {
		// The whole list is built before iteration starts and holds
		// (maxX-minX+1)*(maxY-minY+1)*(maxZ-minZ+1) blocks, so a 10 by 10 by 10 box gives 1000
		// entries, ordered by x, then y, with z changing fastest.
		List<Block> blocks = new ArrayList<Block>();
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					blocks.add(world.getBlockAt(x, y, z));
				}
			}
		}
		return blocks.iterator();
	}
}
