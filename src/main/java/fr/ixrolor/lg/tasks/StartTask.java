/*
 * Runs the pre-game countdown held in the shared static timer, which drops by one at the end of
 * each run. Every player's XP level shows the count, with a title and sound at 10 and from 5 down
 * to 1. At zero it resets every player, teleports, sets the border and world rules, then starts
 * TimerStarted and, with the noCoords scenario, NoCoords. If Start.canStart is false, the
 * countdown stops and timer is set back to 10.
 */
package fr.ixrolor.lg.tasks;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.scenarios.Scenarios;
import fr.ixrolor.lg.utils.Groupes;
import fr.ixrolor.lg.utils.Start;
import fr.ixrolor.lg.world.border.Bordure;
import fr.ixrolor.lg.world.tp.Teleportation;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

public class StartTask extends BukkitRunnable {
	
	private static Main main;
	
    public StartTask(Main main) {
    	this.main = main;
    }
	
	public static int timer = 10;
	
	public void run() {
		
		
		if(Start.canStart) {
			
		for(Player players : Bukkit.getOnlinePlayers()) {
			players.setLevel(timer);
		}
		
		if(timer == 10 || timer == 5 || timer == 4 || timer == 3 || timer == 2 || timer == 1) {
			for(Player pls : Bukkit.getOnlinePlayers()) {
				pls.sendTitle("§6", "§e" + timer);
				pls.playSound(pls.getLocation(), Sound.NOTE_PLING,8f,8f);
			}
		}
		
		// With nobody online the countdown is dropped and the game returns to the waiting state.
		if(Bukkit.getOnlinePlayers().size() < 1) {
			Bukkit.broadcastMessage("§cIl n'y a pas assez de joueurs");
			Main.setStatus(Status.WAIT);
			this.cancel();
		}
				
		if(timer == 0) {
			this.cancel();
			Groupes.calculGroupes();
			for(Player pls : Bukkit.getOnlinePlayers()) {
				pls.sendTitle("§6Téléportation..", "§eBonne chance !");
				pls.getInventory().clear();
				pls.setGameMode(GameMode.SURVIVAL);
				pls.setFoodLevel(20);
				pls.setHealth(20);
				pls.setLevel(0);
				pls.setExp(0);
				pls.setFlying(false);
				pls.setAllowFlight(false);
				pls.setDisplayName(pls.getName());
				pls.setCustomName(pls.getName());
				pls.setPlayerListName(pls.getName());
				
				for(PotionEffect effect : pls.getActivePotionEffects())
				    pls.removePotionEffect(effect.getType());
				
				// Four null slots empty the helmet, chestplate, leggings and boots.
				pls.getInventory().setArmorContents(new ItemStack[4]);
				
				pls.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
				
				pls.closeInventory();
				Teleportation.teleportAll();
				Bordure.setBordure();
				// Day time 0 is dawn, so TimerStarted's night window starting at 14000 is reached
				// 14000 world ticks later.
				Teleportation.current.setTime(0);
				if(Scenarios.noCoordsBoolean == true) {
					Teleportation.current.setGameRuleValue("reducedDebugInfo", "true");
				}else {
					Teleportation.current.setGameRuleValue("reducedDebugInfo", "false");
				}
				}
				//Active noCoords SI il est activé
				if(Scenarios.noCoordsBoolean == true) {
				NoCoords nocoords = new NoCoords(Main.getInstance());
				// NoCoords refreshes every tick, while TimerStarted runs every 20 ticks, about
				// once a second. That is why its counter reads as seconds of play.
				nocoords.runTaskTimer(main, 1L, 1L);
				TimerStarted start = new TimerStarted(Main.getInstance());
				start.runTaskTimer(main, 20L, 20L);
				}else {
					 TimerStarted start = new  TimerStarted(Main.getInstance());
					 start.runTaskTimer(main, 20L, 20L);
				}
		}
		}else {
			this.cancel();
			timer = 10;
		}
		timer--;
	}

}
