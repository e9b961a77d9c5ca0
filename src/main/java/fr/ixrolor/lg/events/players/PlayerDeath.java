/*
 * Handles a death: hides the death message, keeps the inventory, records the killer, the place of
 * death and a pending revive, offers the witch and the Ipdl role a chance to revive the player,
 * then respawns them at once. The three static collections hold this per-player state across
 * events.
 */
package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.camps.lg.Ipdl;
import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.camps.village.Sorciere;
import fr.ixrolor.lg.utils.PlayerDeathed;
import fr.ixrolor.lg.utils.Roles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener{

	/**
	 * Death location per player, where the final death drops its stuff.
	 */
	public static Map<UUID, Location> deathLocations = new HashMap<UUID, Location>();
	/**
	 * Victim to last killer; it is only written when the killer is a player, so an earlier entry
	 * stays when a later death has no player killer.
	 */
	public static Map<UUID, UUID> playerKiller = new HashMap<UUID, UUID>();
	/**
	 * A list, so a player who dies twice is added twice.
	 */
	public static List<UUID> canRevives = new ArrayList<>();

	@EventHandler
	public static void onDeathEvent(PlayerDeathEvent event) {
		Player player = event.getEntity();
		event.setDeathMessage("");
		event.setKeepInventory(true);
		if(player.getKiller() instanceof Player) {
			playerKiller.put(player.getUniqueId(), player.getKiller().getUniqueId());
		}
		canRevives.add(player.getUniqueId());
		deathLocations.put(player.getUniqueId(), player.getLocation());
		// Sorcière
		if(Roles.rolesPlayers1.containsValue("Sorcière")) {
			if(PlayerDeathed.morts.contains(Sorciere.Soso) || Sorciere.hasRevive) {

			}else {
				Sorciere.canRevive = true;
				Sorciere.sendCanRevive(player);
			}
		}
		// Ipdl
		if(LoupGarous.Ipdl != null) {
			if(PlayerDeathed.morts.contains(LoupGarous.Ipdl) || Ipdl.canEncoreRevive == false) {

			}else {
				// The Ipdl offer needs the killer to be one of the werewolves; a death with no
				// killer never triggers it.
				if(player.getKiller() != null && LoupGarous.Lgs.contains(player.getKiller().getUniqueId())) {
					Ipdl.canRevive = true;
					Ipdl.sendCanRevive(player);
				}
			}
		}
		// Respawns at once, skipping the death screen, after all the state above is recorded.
		player.spigot().respawn();
	}




}
