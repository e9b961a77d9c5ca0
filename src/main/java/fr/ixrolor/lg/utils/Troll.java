/*
 * Sends every online player the same made-up role message: sendTrollAssasin tells each one they
 * are the Assassin and hands out enchanted books, while sendTrollSV tells each one they are a
 * Simple Villageois and hands out that role's items through Roles.giveSv. Nothing in this file
 * reads the two flags.
 */
package fr.ixrolor.lg.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

public class Troll {
	
	public static boolean trollSv = false;
	public static boolean trollAssasin = false;
	
    public static void sendTrollAssasin() {
    	for (Player players : Bukkit.getOnlinePlayers()) {
    			    			
    			// A fresh book is built for each player, and the same stack is added three times,
    			// which gives that player three books.
    			final ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
    			final EnchantmentStorageMeta bookMeta = (EnchantmentStorageMeta) book.getItemMeta();
    			
    			bookMeta.addStoredEnchant(Enchantment.PROTECTION_FIRE, 1, true);
    			book.setItemMeta(bookMeta);
    			
    			players.getInventory().addItem(book);
    			players.getInventory().addItem(book);
    			players.getInventory().addItem(book);
    			
    			players.sendMessage("§9Vous êtes Assassin");
    			players.sendMessage("§9Votre objectif est de gagner seul, vous ne faites partie d'aucun camp. Pour ce faire, vous disposez de trois livres d'enchantements §9(Power III,Protection III,Sharpness III)"
    					+ " et de l'effet Force I (le jour).");
    	}
    } 
    
    public static void sendTrollSV() {
    	for(Player players : Bukkit.getOnlinePlayers()) {
    		players.sendMessage("§9Vous êtes Simple Villageois");
    		Roles.giveSv(players);
    	}
    }
}
