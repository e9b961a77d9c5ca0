/*
 * Announces each join with online and maximum player counts, logs the join to the console and sets
 * the tab list header and footer. Only in the WAIT phase does it prepare the player for the lobby:
 * it clears effects, armour and inventory, gives speed, resets health and food, puts them in
 * adventure mode at the spawn and adds them to Main.joueursenvie.
 */
package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.utils.TabList;
import fr.ixrolor.lg.world.tp.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerJoin implements Listener {

	@EventHandler
	public static void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// The online count already includes the joining player.
		event.setJoinMessage("§8[§2+§8]§6" + player.getName() + " §8[§d" + Bukkit.getOnlinePlayers().size() + "§7/§5" + Bukkit.getMaxPlayers() + "§8]");
		// substring(1) drops the leading slash that the socket address text starts with.
		System.out.println("[Loup-Garou] " + player.getName() + " vien de se connecter son ip : " +  player.getAddress().toString().substring(1));
		TabList.sendHeaderFooter(player, "§c§lLG UHC", "§dPlugin by §5§lZorvek");
		if (Main.getState() == Status.WAIT) {
			PlayerRespawn.playerTimer.put(player.getUniqueId(), 10);
			for (PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
			// Amplifier 2 is Speed III, lasting 999999 ticks.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 2));
			player.teleport(Spawn.getSpawnLocation());
			player.getInventory().setArmorContents(new ItemStack[4]);
			player.sendMessage("§4§m+------------------------------------+");
			player.sendMessage("§2");
			player.sendMessage("§5Bienvenue pour une private game Loup-Garou UHC!");
			player.sendMessage("§6Commandes utiles : /msg /scenarios /ping /lg /y /kills");
			player.sendMessage("§2");
			player.sendMessage("§4§m+------------------------------------+");
			// Max health is set before health, since setHealth rejects a value above the current
			// maximum.
			player.setMaxHealth(20);
			player.getInventory().clear();
			player.setFoodLevel(20);
			player.setGameMode(GameMode.ADVENTURE);
			player.setHealth(20);
			Main.joueursenvie.add(player.getUniqueId());
		}
	}
}
