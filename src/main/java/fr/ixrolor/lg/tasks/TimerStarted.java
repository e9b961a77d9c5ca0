/*
 * Drives everything in the game that happens at set times. Each run bumps the static timer first,
 * shows it on every player's scoreboard, and tests the new value for the rest of the run. Potion
 * effects for the players in LoupGarous.Lgs and several role holders are switched on or off from
 * the world's day time. Fixed values of timer trigger the final heal, the end of invincibility,
 * PvP, role handout, the episode timers and the two border stages. StartTask schedules it every 20
 * ticks, so with normal ticking timer counts seconds since the teleport.
 */
package fr.ixrolor.lg.tasks;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.camps.assassin.Assassin;
import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.camps.village.PetiteFille;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.scenarios.FinalHeal;
import fr.ixrolor.lg.scenarios.Scenarios;
import fr.ixrolor.lg.scoreboard.ScoreboardSign;
import fr.ixrolor.lg.utils.Composition;
import fr.ixrolor.lg.utils.Meetup;
import fr.ixrolor.lg.utils.Pvp;
import fr.ixrolor.lg.utils.Roles;
import fr.ixrolor.lg.utils.Test;
import fr.ixrolor.lg.utils.Timers;
import fr.ixrolor.lg.utils.Troll;
import fr.ixrolor.lg.world.border.BorderStage1;
import fr.ixrolor.lg.world.border.BorderStage2;
import fr.ixrolor.lg.world.border.Bordure;
import fr.ixrolor.lg.world.tp.Teleportation;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class TimerStarted extends BukkitRunnable{
	
	
	/**
	 * A shared static count of runs since the game started; the troll reveal at 95 skips it ahead.
	 */
	public static int timer = 0;
	public Main main;

	public TimerStarted(Main instance) {
		this.main = instance;
	}
	
	public void run() {
		
		timer++;
		
		for(Map.Entry<Player,ScoreboardSign> sign : Main.getInstance().boards.entrySet()) {
			// Minutes on three digits, then seconds; the minutes go on past an hour.
			String date = String.format("%03d:%02d", timer / 60, timer % 60);
			// At timer 3725 the line reads 062:05.
			sign.getValue().setLine(3,  "§4Timer : §c" +date);
			}
		
		// The check comes after the bump, so FinalHeal.time is the run number on which everyone
		// online is healed to full.
		if (timer == FinalHeal.time && Scenarios.finalHealBoolean == true) {
			Bukkit.broadcastMessage("§aActivation du scénario §6FinalHeal §atout le monde a été soigné!");
			for(Player players : Bukkit.getOnlinePlayers()) {
				players.setHealth(players.getMaxHealth());
			}
		}
		
		// Only day times strictly between 14000 and 15000 switch these effects on, and they are
		// reapplied on each run inside that window. From 15000 until the day wraps neither branch
		// runs, so whatever was given stays.
		if(Teleportation.current.getTime() > 14000 && Teleportation.current.getTime() < 15000) {
			if(!LoupGarous.Lgs.isEmpty()) {
				for(UUID id : LoupGarous.Lgs) {
					// 999999 ticks makes the effect last for the rest of the game in practice;
					// getPlayer returns null for anyone offline, who is skipped.
					if(Bukkit.getPlayer(id) == null) continue;
					Bukkit.getPlayer(id).addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999, 0, false, false));
					Bukkit.getPlayer(id).addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 999999, 0, false, false));
				}
			}
			if(Timers.épisode != 1 && Bukkit.getPlayer(Assassin.Assassin) != null && Bukkit.getPlayer(Assassin.Assassin).hasPotionEffect(PotionEffectType.INCREASE_DAMAGE))Bukkit.getPlayer(Assassin.Assassin).removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			if(Bukkit.getPlayer(LoupGarous.vpl) != null) Bukkit.getPlayer(LoupGarous.vpl).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 0, false, false));
			if(Bukkit.getPlayer(PetiteFille.Pf) != null) {
				if(!Bukkit.getPlayer(PetiteFille.Pf).hasPotionEffect(PotionEffectType.INVISIBILITY))Bukkit.getPlayer(PetiteFille.Pf).addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999, 0, false, false));
				if(!Bukkit.getPlayer(PetiteFille.Pf).hasPotionEffect(PotionEffectType.WEAKNESS))Bukkit.getPlayer(PetiteFille.Pf).addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 999999, 0, false, false));
				// Lists every player within 100 blocks on each axis of the PetiteFille.Pf player,
				// once per run while the window lasts.
				Bukkit.getPlayer(PetiteFille.Pf).sendMessage("§9Joueurs ce situant dans un region de 100 blocs:");
				for(Entity e : Bukkit.getPlayer(PetiteFille.Pf).getNearbyEntities(100,100,100)) {
					if(e instanceof Player)Bukkit.getPlayer(PetiteFille.Pf).sendMessage("§c"+e.getName());
				}
			}
		}else if( Teleportation.current.getTime() < 14000 && Timers.épisode != 1 ){
			// This branch needs a day time below 14000 and an episode other than 1, and it strips
			// the night effects again. During episode 1 they are left as they are.
			if(!LoupGarous.Lgs.isEmpty()) {
				for(UUID id : LoupGarous.Lgs) {
					if(Bukkit.getPlayer(id) == null) continue;
					if(Bukkit.getPlayer(id).hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {
						Bukkit.getPlayer(id).removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					}
					if(Bukkit.getPlayer(id).hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
						Bukkit.getPlayer(id).removePotionEffect(PotionEffectType.NIGHT_VISION);
					}
				}
			}
			// Unlike the night effects, this one is given with the default visibility flags. It is
			// taken back inside the night window outside episode 1.
			if(Timers.épisode != 1 && Bukkit.getPlayer(Assassin.Assassin) != null) Bukkit.getPlayer(Assassin.Assassin).addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999, 0));
			if(Bukkit.getPlayer(LoupGarous.vpl) != null) {
				if(Bukkit.getPlayer(LoupGarous.vpl).hasPotionEffect(PotionEffectType.SPEED)) {
					Bukkit.getPlayer(LoupGarous.vpl).removePotionEffect(PotionEffectType.SPEED);
				}
			}
			if(Bukkit.getPlayer(PetiteFille.Pf) != null) {
				if(Bukkit.getPlayer(PetiteFille.Pf).hasPotionEffect(PotionEffectType.INVISIBILITY)) {
					Bukkit.getPlayer(PetiteFille.Pf).removePotionEffect(PotionEffectType.INVISIBILITY);
				}
				if(Bukkit.getPlayer(PetiteFille.Pf).hasPotionEffect(PotionEffectType.WEAKNESS)) {
					Bukkit.getPlayer(PetiteFille.Pf).removePotionEffect(PotionEffectType.WEAKNESS);
				}
			}
		}
		
		// 35 ends invincibility; roles are handed out here only in test mode, otherwise at 1200.
		if(timer == 35) {
			Main.setStatus(Status.GAME);
			Bukkit.broadcastMessage("§cInvincibilité §b(sauf PvP)§c : Désactivé!");
			if(Test.modeTest == true) {
			if(Troll.trollAssasin == true) {
				Troll.sendTrollAssasin();
			}else if(Troll.trollSv == true) {
				Troll.sendTrollSV();
			}else {
				Roles.distrib();
				Composition.selected = true;
			}
			}
		}
		
		if(timer == 45 && Meetup.modeMeetup == true) {
			Pvp.pvp = true;
			Bukkit.broadcastMessage("§aLe PvP est désormais activé !");
		}
		
		// 1200 is twenty minutes in: PvP turns on, roles go out unless in test mode, and the
		// episode timers start. At 1230 and 1245 the matching end steps are called.
		if(timer == 1200) {
			Pvp.pvp = true;
			Bukkit.broadcastMessage("§aLe PvP est désormais activé !");
			if(Test.modeTest == false) {
			if(Troll.trollAssasin == true) {
				Troll.sendTrollAssasin();
			}else if(Troll.trollSv == true) {
				Troll.sendTrollSV();
			}else {
				Roles.distrib();
				Composition.selected = true;
			}
			}
			Timers.startEps();
		}
		
		if(timer == 1230) {
			Timers.startEpsFin();
		}
		
		if(timer == 1245) {
			Timers.startCitoyenFin();
		}
		
		// At one hour the first border stage starts, but only if the border has not already been
		// started elsewhere. BorderStage2 follows at 4800 with no such check.
		if(timer == 3600 && !Bordure.hasStarted) {
			Bordure.hasStarted = true;
			BorderStage1 task = new BorderStage1(main);
	  	    task.runTaskTimer(main, 20L, 20L);
	  	  Bukkit.broadcastMessage("§aLa Bordure commence à avancer jusqu'en 400 !");
		}
		
		if(timer == 4800) {
			BorderStage2 task = new BorderStage2(main);
	  	    task.runTaskTimer(main, 20L, 20L);
	  	  Bukkit.broadcastMessage("§aLa Bordure commence à avancer jusqu'en 200 !");
		}
		/**IMPLANTE TROLL SV DANS LE GAME **/
		
		if(timer == 95 && (Troll.trollSv == true || Troll.trollAssasin == true)) {
			Bukkit.broadcastMessage("§cAh! Vous vous êtes fait avoir comme des rats!");
			Bukkit.broadcastMessage("§cVoici ton vrai rôle: ");
			// The real roles come a second later, without holding up the server meanwhile.
			Bukkit.getScheduler().runTaskLater(main, new Runnable() {
				public void run() {
					Roles.distrib();
					Composition.selected = true;
				}
			}, 20L);
			// Adding 2 here and 1 on the next run moves timer from 95 to 98, so 96 and 97 never
			// occur and no check on them can fire.
			timer = timer + 2;
		}
		
	}
  
	
}
