package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.scenarios.Scenarios;
import fr.ixrolor.lg.utils.Pvp;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerDamageByPlayer implements Listener {

	@EventHandler
	public static void onPlayerDamageByPlayer(EntityDamageByEntityEvent event) {
		if (event.getEntity() instanceof Player) {
			Player victim = (Player) event.getEntity();
			// Stays null for mobs and for arrows not shot by a player, which are left alone.
			Player damager = null;
			boolean arrow = false;
			// A hit counts as PvP when dealt by a player, by hand or with an arrow.
			if (event.getDamager() instanceof Player) {
				damager = (Player) event.getDamager();
			} else if (event.getDamager() instanceof Arrow && ((Arrow) event.getDamager()).getShooter() instanceof Player) {
				damager = (Player) ((Arrow) event.getDamager()).getShooter();
				arrow = true;
			}
			if (damager != null) {
				// With PvP off, player arrows are blocked too; with it on, a LongShot hit of 4.0
				// from 50 blocks or more becomes 6.0.
				if (!Pvp.pvp) {
					event.setCancelled(true);
				} else if (arrow && Scenarios.longShotBoolean && damager.getLocation().distance(victim.getLocation()) >= 50) {
					// LongShot: a shot from 50 blocks or more does half as much again.
					event.setDamage(event.getDamage() * 1.5);
				}
			}
		}
	}
}
