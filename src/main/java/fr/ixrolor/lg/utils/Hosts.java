/*
 * Keeps a shared list of host UUIDs and one shared configuration item. addHost records the player
 * and puts that item in slot 4 of their inventory, and isHost checks the list.
 */
package fr.ixrolor.lg.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Hosts {
	
	public static List<UUID> hosts = new ArrayList<UUID>(); 
	
	public static ItemStack host = new ItemStack(Material.REDSTONE_COMPARATOR);
	public static ItemMeta hostIM = host.getItemMeta();
	
	public static void addHost(Player target) { 
		
		hosts.add(target.getUniqueId()); 
		
		// The same meta is restyled and reapplied on every call, so each new host receives an
		// identical item.
		hostIM.setDisplayName("§c§lConfiguration"); 
		hostIM.addEnchant(Enchantment.DURABILITY, 2, true); 
		hostIM.addItemFlags(ItemFlag.HIDE_ENCHANTS); 
		host.setItemMeta(hostIM);
		
		target.getInventory().setItem(4, host);
		
	}
	
	public static void removeHost(Player target) { 
		
		// The list allows duplicates, so after addHost twice, one removeHost leaves isHost true.
		hosts.remove(target.getUniqueId());
		
	}
	
	public static boolean isHost(Player player) {
		
		return hosts.contains(player.getUniqueId()); 
		
	}

}
