/*
 * Builds and opens a shared 27-slot menu for final heal settings. The menu holds a toggle telling
 * whether several final heals are allowed, minus and plus banners, and a book showing a time as
 * minutes and seconds. The top row is glass around a back item. State, items and metas are static
 * and shared by all viewers, and the menu reflects time and canRemakeBoolean only as of the last
 * sendInv call.
 */
package fr.ixrolor.lg.scenarios;

import java.text.SimpleDateFormat;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FinalHeal {

	/**
	 * Chooses which of the two labels the fishing rod toggle shows; sendInv reads it on every
	 * call.
	 */
	public static boolean canRemakeBoolean = false;
	public static int fhs = 0;
	/**
	 * Held in seconds: 20 * 60 starts it at 1200, which getTime shows as 20:00.
	 */
	public static int time = 20 * 60;

	//################################ Inventaire du Final Heal ################################
	public static Inventory inv = Bukkit.createInventory(null, 27, "§6FinalHeal");
	
	public static ItemStack canRemake = new ItemStack(Material.FISHING_ROD);
	public static ItemMeta canRemakeIM = canRemake.getItemMeta();
	
	public static ItemStack moins1 = new ItemStack(Material.BANNER, 1, (byte) 1);
	public static ItemMeta moins1IM = moins1.getItemMeta();

	public static ItemStack moins5 = new ItemStack(Material.BANNER, 1, (byte) 1);
	public static ItemMeta moins5IM = moins5.getItemMeta();

	public static ItemStack moins10 = new ItemStack(Material.BANNER, 1, (byte) 1);
	public static ItemMeta moins10IM = moins10.getItemMeta();

	public static ItemStack plus1 = new ItemStack(Material.BANNER, 1, (byte) 2);
	public static ItemMeta plus1IM = plus1.getItemMeta();

	public static ItemStack plus5 = new ItemStack(Material.BANNER, 1, (byte) 2);
	public static ItemMeta plus5IM = plus5.getItemMeta();

	public static ItemStack plus10 = new ItemStack(Material.BANNER, 1, (byte) 2);
	public static ItemMeta plus10IM = plus10.getItemMeta();

	public static ItemStack timeItem = new ItemStack(Material.BOOK);
	public static ItemMeta timeItemIM = timeItem.getItemMeta();

	@SuppressWarnings("deprecation")
	public static void sendInv(Player p) {
		// The label is picked fresh each time, so flipping the flag shows up only when the menu is
		// sent again.
		if (!canRemakeBoolean) {
			canRemakeIM.setDisplayName("§5Plusieurs FH :§c Désactivé");
		} else {
			canRemakeIM.setDisplayName("§5Plusieurs FH :§2 Activé");
		}

		timeItemIM.setDisplayName("§1" + getTime());
		moins1IM.setDisplayName("§c§l-1");
		moins5IM.setDisplayName("§c§l-5");
		moins10IM.setDisplayName("§c§l-10");
		plus1IM.setDisplayName("§a§l+1");
		plus5IM.setDisplayName("§a§l+5");
		plus10IM.setDisplayName("§a§l+10");

		timeItem.setItemMeta(timeItemIM);
		moins1.setItemMeta(moins1IM);
		moins5.setItemMeta(moins5IM);
		moins10.setItemMeta(moins10IM);
		plus1.setItemMeta(plus1IM);
		plus5.setItemMeta(plus5IM);
		plus10.setItemMeta(plus10IM);
		canRemake.setItemMeta(canRemakeIM);

		// Slots 0 to 8 form the top row, glass everywhere except the back item in slot 4.
		inv.setItem(0, fr.ixrolor.lg.events.players.PlayerInventory.glass);
		inv.setItem(1, fr.ixrolor.lg.events.players.PlayerInventory.glass);
		inv.setItem(2, fr.ixrolor.lg.events.players.PlayerInventory.glass);
		inv.setItem(3, fr.ixrolor.lg.events.players.PlayerInventory.glass);
		inv.setItem(4, fr.ixrolor.lg.events.players.PlayerInventory.retour);
		inv.setItem(5, fr.ixrolor.lg.events.players.PlayerInventory.glass);
		inv.setItem(6, fr.ixrolor.lg.events.players.PlayerInventory.glass);
		inv.setItem(7, fr.ixrolor.lg.events.players.PlayerInventory.glass);
		inv.setItem(8, fr.ixrolor.lg.events.players.PlayerInventory.glass);

		// The second row holds the toggle in 10, the minus banners in 12 to 14 and the book in 16.
		// The plus banners sit directly below the minus ones in 21 to 23, and unset slots stay
		// empty.
		inv.setItem(10, canRemake);
		inv.setItem(12, moins1);
		inv.setItem(13, moins5);
		inv.setItem(14, moins10);
		inv.setItem(21, plus1);
		inv.setItem(22, plus5);
		inv.setItem(23, plus10);
		inv.setItem(16, timeItem);
		p.openInventory(inv);
	}

	/**
	 * Turns the seconds into milliseconds and formats them as a date, so only the minute and
	 * second fields appear. For example, 1200 becomes 1200000 ms and prints as 20:00, while 3600
	 * or more wraps around, 3600 printing 00:00.
	 */
	public static String getTime() {
		return new SimpleDateFormat("mm:ss").format(time * 1000);
	}

}
