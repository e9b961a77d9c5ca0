package fr.ixrolor.lg.utils;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.scoreboard.ScoreboardSign;

import java.util.Map;

import org.bukkit.entity.Player;

public class Groupes {
	
	public static int groupesLimit; 
	
	/**
	 * Player counts of 16 or more match neither branch, so groupesLimit keeps its previous value
	 * (0 if never set).
	 */
	public static void calculGroupes() { 
		
		if(Main.joueursenvie.size() <= 9) { 
			
			groupesLimit = 3; 
			
		}else if(Main.joueursenvie.size() >= 9 && Main.joueursenvie.size() <= 15) { 
			
			groupesLimit = 6; 
			
		}
		
		// Every scoreboard in boards gets the new value on line 1, so it is refreshed whenever the
		// count is recomputed.
		for(Map.Entry<Player, ScoreboardSign> sign : Main.getInstance().boards.entrySet()) { 
			
			sign.getValue().setLine(1, "§3Groupes :§b " + groupesLimit); 
			
		}
		
	}

}
