/*
 * Runs the episode cycle with three repeating scheduler tasks that share one 24000-tick period,
 * which is 20 minutes at 20 ticks per second. startEps ends an episode: it restores the last voted
 * player's max health, lets the bear trainer reveal nearby werewolves, advances the episode
 * counter and scoreboards, clears old votes and opens voting and the Salvateur and Voyante powers.
 * startEpsFin closes the vote, halves the top-voted player's max health, rewards the angel and
 * opens Citoyen and Dictateur looking, and startCitoyenFin closes that again. The vote penalty
 * passes between runs through perte and Votes.voted.
 */
package fr.ixrolor.lg.utils;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.camps.village.Ange;
import fr.ixrolor.lg.camps.village.Citoyen;
import fr.ixrolor.lg.camps.village.Dictateur;
import fr.ixrolor.lg.camps.village.Montreurdours;
import fr.ixrolor.lg.camps.village.Salvateur;
import fr.ixrolor.lg.camps.village.Voyante;
import fr.ixrolor.lg.scoreboard.ScoreboardSign;
import fr.ixrolor.lg.tasks.TimerStarted;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Timers {
	/**
	 * Number of the running episode; startEps announces the end of this number before incrementing
	 * it, so the first run ends episode 1 and the scoreboards then show 2.
	 */
	public static int épisode = 1;
	public static boolean noFirst = true;
	/** Max health the last voted player lost, given back at the next episode's end. */
	public static double perte = 0;
	/**
	 * Formatted once at class load from the value TimerStarted.timer holds then, minutes padded to
	 * three digits, so this string does not follow the timer afterwards.
	 */
	public static String date = String.format("%03d:%02d", TimerStarted.timer / 60, TimerStarted.timer % 60);
							
	
    public static void startEps(){
        // Delay 0 makes the first run fire at once, then again every 24000 ticks.
        Bukkit.getScheduler().runTaskTimer(Main.getInstance(), new BukkitRunnable() {
            @Override
            public void run() {
                // Undoes the previous episode's vote penalty by giving the lost max health back;
                // skipped on the first run because no vote has happened yet.
                if(épisode != 1){
                	if(Votes.getVoted() != null) {
                		// The player whose UUID is LoupGarous.Lgb is set to a flat 30.0 max health
                		// instead of getting perte back.
                		if(Bukkit.getPlayer(LoupGarous.Lgb) == Votes.getVoted()) {
                			Votes.getVoted().setMaxHealth(30.0);
                		}else {
                			// Adds back the half removed at vote time, e.g. 20 halved to 10 with
                			// perte 10 returns to 20.
                			Votes.getVoted().setMaxHealth(Votes.getVoted().getMaxHealth() + perte);
                		}
                	}
                }
                
                // Bukkit.getPlayer returns null when the bear trainer is offline, so the growl
                // check is skipped then.
                if(Bukkit.getPlayer(Montreurdours.md) != null) {
                	for (Entity e : Bukkit.getPlayer(Montreurdours.md).getNearbyEntities(50, 50, 50)){
        		        if (e instanceof Player){
        		        	// One growl is broadcast per living werewolf inside the 50-block box,
        		        	// so the number of growls gives the number of werewolves nearby.
        		        	if (!PlayerDeathed.morts.contains(e.getUniqueId()) && LoupGarous.Lgs.contains(e.getUniqueId())) {
        		        		Bukkit.broadcastMessage("§6Grrrrrrrrrrrr !");
        		        	}
        		        }
        		        
        		     }
                }
            	
            	Bukkit.broadcastMessage("§b------------------- Fin de l'épisode §3" + épisode + " §b-------------------");
                Bukkit.broadcastMessage("§6Vous avez 30 secondes pour votez avec la commande /lg vote <pseudo>");
                // The scoreboard and messages shown after this point carry the new episode number.
                épisode ++;
                for(Map.Entry<Player, ScoreboardSign> sign : Main.getInstance().boards.entrySet()) {
                	sign.getValue().setLine(4, "§6Episode : §e" + épisode);
                	}
                // Must come after the health restore above, because it nulls Votes.voted and
                // getVoted would then find no one to restore.
                Votes.resetVotes();
        		Votes.canVotes();
        		// Values of rolesPlayers1 are role names, so each power is opened only when that
        		// role was dealt.
        		if(Roles.rolesPlayers1.containsValue("Salvateur")) {
                	Salvateur.canSalve();
                }
        		if(Roles.rolesPlayers1.containsValue("Voyante")) {
        			Voyante.canLook();
        		}
            }
        }, 0L, 24000L);
    }

    /**
     * Started 30 s after the first startEps run and, like it, runs every 24000 ticks, so it closes
     * the vote window 30 s after each episode's end, as the message announces.
     */
    public static void startEpsFin() {
        Bukkit.getScheduler().runTaskTimer(Main.getInstance(), new BukkitRunnable() {
            @Override
            public void run() {
            	// Leaves voted untouched when nobody voted; it is still null only because startEps
            	// ran resetVotes before this.
            	Votes.selectVotes();
            	if(Roles.rolesPlayers1.containsValue("Salvateur")) {
                	Salvateur.canNotSalve();
                }
            	if(Roles.rolesPlayers1.containsValue("Voyante")) {
        			Voyante.canNotLook();
        		}
            	if(Roles.rolesPlayers1.containsValue("Citoyen")) {
        			Citoyen.canLook();
        		}
            	if(Roles.rolesPlayers1.containsValue("Dictateur")) {
        			Dictateur.canLook();
        		}
                
            	
            	// A null here means either no votes were cast or the voted player is offline.
            	if(Votes.getVoted() == null) {
                	Bukkit.broadcastMessage("§aPersonne n'a été voté, par conséquant, personne ne perdera la moitié de sa vie !");
                } else {
                	Bukkit.broadcastMessage("§aFin des votes, c'est le joueur §2" + Votes.getVoted().getName() + "§a qui prend les votes avec §2§l" + Votes.getVotedInt() + " §avotes, il perd donc la moitié de sa vie jusqu'a l'épisode suivant.");
                	// Halves the current max, e.g. 20 becomes 10; the next startEps run gives the
                	// lost half back.
                	perte = Votes.getVoted().getMaxHealth() / 2;
                	Votes.getVoted().setMaxHealth(Votes.getVoted().getMaxHealth() / 2);
                }Votes.noVotes();
                
                
            	// Only even vote counts from 2 to 22 raise the angel's max health, by that same
            	// amount, e.g. 6 votes give +6; 0, odd counts and counts above 22 give nothing.
            	if(Roles.rolesPlayers1.containsValue("Ange") && Bukkit.getPlayer(Ange.ange) != null) {
            		if(Votes.angeVotes() == 2) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 2);
            		}else if(Votes.angeVotes() == 4) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 4);
            		}else if(Votes.angeVotes() == 6) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 6);
            		}else if(Votes.angeVotes() == 8) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 8);
            		}else if(Votes.angeVotes() == 10) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 10);
            		}else if(Votes.angeVotes() == 12) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 12);
            		}else if(Votes.angeVotes() == 14) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 14);
            		}else if(Votes.angeVotes() == 16) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 16);
            		}else if(Votes.angeVotes() == 18) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 18);
            		}else if(Votes.angeVotes() == 20) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 20);
            		}else if(Votes.angeVotes() == 22) {
            			Bukkit.getPlayer(Ange.ange).setMaxHealth(Bukkit.getPlayer(Ange.ange).getMaxHealth() + 22);
            		}
            		
            	}
            }
        }, 0L, 24000L);
    }
    
    /**
     * Every 24000 ticks, 300 ticks after startEpsFin has opened Citoyen and Dictateur looking, so
     * that window lasts 15 s.
     */
    public static void startCitoyenFin() {
    	Bukkit.getScheduler().runTaskTimer(Main.getInstance(), new BukkitRunnable() {
            @Override
            public void run() {
            	// Both are closed without the role check used when opening them.
            	Citoyen.canNotLook();
            	Dictateur.canNotLook();
            }
        }, 0L, 24000L);
    }

}
