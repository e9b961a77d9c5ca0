package fr.ixrolor.lg.utils;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.scoreboard.ScoreboardSign;

import java.util.Map;

import org.bukkit.entity.Player;

public class Groupes {
	
	public static int groupesLimit; 
	
	/**
	 * Up to 9 living players, groups of 3; more, groups of 6.
	 */
	public static void calculGroupes() { 
		
		// Exactly 9 living players takes this first branch and gives 3, while 10 or more gives 6.
		if(Main.joueursenvie.size() <= 9) { 
			
			groupesLimit = 3; 
			
		}else if(Main.joueursenvie.size() >= 9) { 
			
			groupesLimit = 6; 
			
		}
		
		for(Map.Entry<Player, ScoreboardSign> sign : Main.getInstance().boards.entrySet()) { 
			
			sign.getValue().setLine(1, "§3Groupes :§b " + groupesLimit); 
			
		}
		
	}

}
