/*
 * Holds the meetup mode flag and hands out a fixed fight kit through Inventory.addItem: iron
 * armour, a diamond sword, a bow, 32 arrows, 5 golden apples and 32 cooked beef.
 */
package fr.ixrolor.lg.utils;

import fr.ixrolor.lg.inv.Inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Meetup {

	/**
	 * Public and static, so any class may read or change it; nothing in this class reads it.
	 */
	public static boolean modeMeetup = false;

	/**
	 * Gives every online player the meetup fight kit.
	 */
	public static void giveInv() {
		// The kit goes to each player online at the moment of the call.
		for (Player player : Bukkit.getOnlinePlayers()) {
			Inventory.addItem(player, Material.IRON_HELMET, 1, (byte) 0);
			Inventory.addItem(player, Material.IRON_CHESTPLATE, 1, (byte) 0);
			Inventory.addItem(player, Material.IRON_LEGGINGS, 1, (byte) 0);
			Inventory.addItem(player, Material.IRON_BOOTS, 1, (byte) 0);
			Inventory.addItem(player, Material.DIAMOND_SWORD, 1, (byte) 0);
			Inventory.addItem(player, Material.BOW, 1, (byte) 0);
			Inventory.addItem(player, Material.ARROW, 32, (byte) 0);
			Inventory.addItem(player, Material.GOLDEN_APPLE, 5, (byte) 0);
			Inventory.addItem(player, Material.COOKED_BEEF, 32, (byte) 0);
		}
	}
}
