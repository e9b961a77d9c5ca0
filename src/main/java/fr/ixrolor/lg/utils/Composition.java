/*
 * Holds the shared list of role names in the game composition and two flags. add appends a name,
 * and remove drops the role held by a given player.
 */
package fr.ixrolor.lg.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Composition { 
	
	public static List<String> roles = new ArrayList<>(); 
	
	public static boolean compoHide = false; 
	
	public static boolean selected = false; 
	
	public static void add(String roleName) { 
		
		roles.add(roleName); 
		
	}
	
	public static void remove(Player player) {
		
		// The player's role is looked up by UUID in Roles.rolesPlayers. List.remove(Object)
		// deletes only the first equal entry, so a role listed twice keeps one copy.
		roles.remove(Roles.rolesPlayers.get(player.getUniqueId())); 
		
	}

}
