/*
 * Static helpers that put items into a player's own inventory. The add methods place a stack
 * wherever the inventory finds room, and the set methods write it into one fixed slot. The
 * variants taking a material, a count and a data byte build the ItemStack themselves.
 */
package fr.ixrolor.lg.inv;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Inventory {

	public static void addItem(Player player, Material material, int number, byte data) {
		player.getInventory().addItem(new ItemStack(material, number, data));
	}
	public static void addItemStack(Player player, ItemStack item) {
		player.getInventory().addItem(item);
	}
	
	/**
	 * Writing to a slot replaces whatever stack was there before, whereas addItem merges into
	 * matching stacks or free slots.
	 */
	public static void setItem(Player player, int place, Material material, int number, byte data) {
		player.getInventory().setItem(place, new ItemStack(material, number, data));
	}
	public static void setItemStack(Player player, int place, ItemStack item) {
		player.getInventory().setItem(place, item); 
	}
	
}
