/*
 * Plays fixed sounds at volume and pitch 1. mort and win sound for every online player at that
 * player's own location, while mention sounds for one player only.
 */
package fr.ixrolor.lg.utils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Son { 
	
	public static void mort() { 
		
		for(Player p : Bukkit.getOnlinePlayers()) { 
			
			p.playSound(p.getLocation(), Sound.WITHER_SPAWN, 1, 1);
			
		}
		
	}
	
	public static void win() { 
		
		for(Player p : Bukkit.getOnlinePlayers()) { 
			
			p.playSound(p.getLocation(), Sound.WITHER_DEATH, 1, 1);
			
		}
		
	}
	
	public static void mention(Player target) { 
		
		target.playSound(target.getLocation(), Sound.LEVEL_UP, 1, 1);
		
	}

}
