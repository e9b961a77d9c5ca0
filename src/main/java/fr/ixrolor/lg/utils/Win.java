/*
 * Decides the end of a game from five camp counters that the add, set and remove methods raise and
 * lower by one. detectWin reads a zero counter as a camp with nobody left. The first matching
 * branch sets the status to FINISH, turns PvP off and plays the win sound. It then shows every
 * online player a title and broadcasts each one's name and role. Dead players appear struck
 * through, and couple members appear between hearts.
 */
package fr.ixrolor.lg.utils;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.camps.couple.Couple;
import fr.ixrolor.lg.enums.Status;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Win {
	public static int village = 0;
	public static int lgs = 0;
	public static int Assassin = 0;
	public static int couple = 0;
	public static int lgb = 0;
	
	/**
	 * The checks are else-ifs, so one victory at most is announced, even when every counter is
	 * zero.
	 */
	public static void detectWin() {
		// The Assassin and the white werewolf win only at a count of exactly 1. A count of 2 or
		// more in either counter matches no branch, so nothing is announced.
		if(village == 0 && lgs == 0 && lgb == 0 && couple == 0 && Assassin == 1) {
			Main.setStatus(Status.FINISH);
			Pvp.pvp = false;
            Son.win();
			Bukkit.broadcastMessage("§2§lVictoire de l'Assasin !");
			
			for (Player players : Bukkit.getOnlinePlayers()) {
				players.sendTitle("§2§lVictoire de", "§4L'Assassin !");
				
				// Roles are looked up by UUID in Roles.rolesPlayers. Only online players are
				// listed, and §m marks the names of dead players.
				if(Couple.couple.contains(players.getUniqueId())) {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§d❤  §5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");
	        		}else {
	        			Bukkit.broadcastMessage("§d❤ §5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");

	        		}
				}else {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}else {
	        			Bukkit.broadcastMessage("§5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}
				}
				
				
			}
		}
		
		else if(Assassin == 0 && lgs == 0 && lgb == 0 && couple == 0) {
			// The village counter is not checked, so this branch also fires when every counter is
			// zero.
			Main.setStatus(Status.FINISH);
			Pvp.pvp = false;
            Son.win();
			Bukkit.broadcastMessage("§2§lVictoire du village !");
			for (Player players : Bukkit.getOnlinePlayers()) {
				players.sendTitle("§2§lVictoire du", "§4Village !");
				
				if(Couple.couple.contains(players.getUniqueId())) {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§d❤  §5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");
	        		}else {
	        			Bukkit.broadcastMessage("§d❤ §5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");

	        		}
				}else {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}else {
	        			Bukkit.broadcastMessage("§5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}
				}
				
			}

		}
		
		else if(Assassin == 0 && village == 0 && lgb == 0 && couple == 0) {
			// This branch is reached only after the village branch failed, and it requires
			// Assassin, lgb and couple to be zero, so lgs must be nonzero here.
			Main.setStatus(Status.FINISH);
			Pvp.pvp = false;
            Son.win();
			Bukkit.broadcastMessage("§2§lVictoire des Loups-Garous !");
			for (Player players : Bukkit.getOnlinePlayers()) {
				players.sendTitle("§2§lVictoire des", "§4Loup-Garous !");
				
				if(Couple.couple.contains(players.getUniqueId())) {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§d❤  §5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");
	        		}else {
	        			Bukkit.broadcastMessage("§d❤ §5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");

	        		}
				}else {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}else {
	        			Bukkit.broadcastMessage("§5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}
				}
			}

		}
		
		else if(Assassin == 0 && village == 0 && lgb == 0 && lgs == 0) {
			// This branch requires Assassin, village, lgb and lgs to be zero, and the werewolf
			// branch must have failed, so couple is nonzero here.
			Main.setStatus(Status.FINISH);
			Pvp.pvp = false;
            Son.win();
			Bukkit.broadcastMessage("§2§lVictoire du Couple !");
			for (Player players : Bukkit.getOnlinePlayers()) {
				players.sendTitle("§2§lVictoire du", "§4Couple !");

				if(Couple.couple.contains(players.getUniqueId())) {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§d❤  §5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");
	        		}else {
	        			Bukkit.broadcastMessage("§d❤ §5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");

	        		}
				}else {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}else {
	        			Bukkit.broadcastMessage("§5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}
				}
			
			}

		}
		
		else if(Assassin == 0 && village == 0 && couple == 0 && lgs == 0 && lgb == 1) {
			// With lgb at 1 the couple branch already failed on lgb, so the white werewolf can win
			// only when every other counter is zero.
			Main.setStatus(Status.FINISH);
			Pvp.pvp = false;
            Son.win();
			Bukkit.broadcastMessage("§2§lVictoire du Loup-Garou Blanc !");
			for (Player players : Bukkit.getOnlinePlayers()) {
				players.sendTitle("§2§lVictoire du", "§4Loup-Garou Blanc !");

				if(Couple.couple.contains(players.getUniqueId())) {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§d❤  §5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");
	        		}else {
	        			Bukkit.broadcastMessage("§d❤ §5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()) + " §r§d❤ ");

	        		}
				}else {
					if(PlayerDeathed.morts.contains(players.getUniqueId())) {
	        			Bukkit.broadcastMessage("§5§m§l" + players.getName() + " : §5§m§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}else {
	        			Bukkit.broadcastMessage("§5§l" + players.getName() + " : §5§o" + Roles.rolesPlayers.get(players.getUniqueId()));
	        		}
				}
			}

		}
	}
	
	public static void addVillage() {
		village ++;
	}
	
	public static void addCouple() {
		couple ++;
	}
	
	/**
	 * Increments the counter like the add methods do, but detectWin treats only a count of exactly
	 * 1 as the Assassin winning.
	 */
	public static void setAssassin() {
		Assassin++;
	}
	
	public static void setLgb() {
		lgb ++;
	}
	
	public static void addLg() {
		lgs ++;
	}
	
	/**
	 * Nothing stops a counter from going below zero. A negative value counts as nonzero, so it
	 * blocks every branch that needs that counter at 0.
	 */
	public static void removeLg() {
		lgs --;
	}
	
	public static void removeVillage() {
		village --;
	}
	
	public static void removeAssassin() {
		Assassin --;
	}
	
	public static void removeLgb() {
		lgb --;
	}
	
	public static void removeCouple() {
		couple --;
	}
}
