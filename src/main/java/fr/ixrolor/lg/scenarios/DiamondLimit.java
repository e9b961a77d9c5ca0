/*
 * Builds and opens a shared nine-slot menu for adjusting a diamond limit. Three minus banners sit
 * on the left and three plus banners on the right, with a book showing the current limit, a reset
 * compass and a back item between them. The menu, its items and their metas are all static, so
 * every viewer shares one instance, and the book shows the limit only as of the latest sendInv
 * call.
 */
package fr.ixrolor.lg.scenarios;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DiamondLimit {
	
	public static boolean canRemakeBoolean = false;
	/**
	 * The limit shown on the book; this class sets no bounds on it.
	 */
	public static int DiamondLimit = 20;

	//################################ Inventaire du DiamondLimit ################################
	public static Inventory inv = Bukkit.createInventory(null, 9, "§3DiamondLimit");

	/**
	 * Each button keeps its ItemMeta in a static field; edits to a meta take effect only when
	 * sendInv writes it back with setItemMeta.
	 */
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

	public static ItemStack DL = new ItemStack(Material.BOOK);
	public static ItemMeta DLIM = DL.getItemMeta();
	
	public static ItemStack reset = new ItemStack(Material.COMPASS);
	public static ItemMeta resetIM = reset.getItemMeta();

	public static void sendInv(Player p) {

		// Names are rewritten on every call, and only the book's name depends on state: with
		// DiamondLimit at 20 the book is named 20 after a format code.
		DLIM.setDisplayName("§1" + DiamondLimit);
		resetIM.setDisplayName("§4Reset");
		moins1IM.setDisplayName("§c§l-1");
		moins5IM.setDisplayName("§c§l-5");
		moins10IM.setDisplayName("§c§l-10");
		plus1IM.setDisplayName("§a§l+1");
		plus5IM.setDisplayName("§a§l+5");
		plus10IM.setDisplayName("§a§l+10");

		// getItemMeta returned a copy, so without these calls the new names would never reach the
		// items.
		DL.setItemMeta(DLIM);
		reset.setItemMeta(resetIM);
		moins1.setItemMeta(moins1IM);
		moins5.setItemMeta(moins5IM);
		moins10.setItemMeta(moins10IM);
		plus1.setItemMeta(plus1IM);
		plus5.setItemMeta(plus5IM);
		plus10.setItemMeta(plus10IM);

		// Slots 0 to 2 hold the minus banners, 6 to 8 the plus banners, 3 the book, 4 reset and 5
		// back, so all nine slots are filled.
		inv.setItem(0, moins1);
		inv.setItem(1, moins5);
		inv.setItem(2, moins10);
		inv.setItem(6, plus1);
		inv.setItem(7, plus5);
		inv.setItem(8, plus10);
		inv.setItem(3, DL);
		inv.setItem(4, reset);
		inv.setItem(5, fr.ixrolor.lg.events.players.PlayerInventory.retour);

		// Opening comes last so the viewer sees the refreshed names and layout.
		p.openInventory(inv);
	}

}
