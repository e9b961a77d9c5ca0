/*
 * Drops everything a player carries, main inventory and armour alike, at a given location, then
 * empties both.
 */
package fr.ixrolor.lg.utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Stuff {
	
	public static void dropStuff(Location loc, Player player) { 
		
		for(ItemStack item : player.getInventory().getContents()) {
			
		if(item != null)
		loc.getWorld().dropItemNaturally(loc, item); 
			
		}
		
		for(ItemStack item : player.getInventory().getArmorContents()) { 
			
			// Unlike the first loop, this one also skips stacks of type AIR.
			if(item != null && item.getType() != Material.AIR) 
			loc.getWorld().dropItemNaturally(loc, item);
			
		}
		
		// Emptying comes after both loops, so every item is read before it is removed. An array of
		// four nulls clears the armour slots.
		player.getInventory().setArmorContents(new ItemStack[4]);
		player.getInventory().clear();
		
	}

}
