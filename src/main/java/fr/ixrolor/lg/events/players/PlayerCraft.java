/*
 * Blocks crafting of fishing rods, bows or anvils when the matching scenario is on, cancelling the
 * craft, closing the crafting window and telling the player why.
 */
package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.scenarios.Scenarios;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerCraft implements Listener{

	@EventHandler
	public void onPlayerCraft(CraftItemEvent event) {
		if(Scenarios.rodLessBoolean) {
			// isSimilar ignores the stack size, so a recipe result of any amount of the item
			// matches.
			if(event.getRecipe().getResult().isSimilar(new ItemStack(Material.FISHING_ROD))) {
				event.setCancelled(true);
				event.getWhoClicked().closeInventory();
				event.getWhoClicked().sendMessage("§cErreur: Le scénario RodLess est activé !");
			}

		}else if(Scenarios.bowLessBoolean) {
			if(event.getRecipe().getResult().isSimilar(new ItemStack(Material.BOW))) {
				event.setCancelled(true);
				event.getWhoClicked().closeInventory();
				event.getWhoClicked().sendMessage("§cErreur: Le scénario BowLess est activé !");
			}

		}else if(Scenarios.noAnvilBoolean) {
			if(event.getRecipe().getResult().isSimilar(new ItemStack(Material.ANVIL))) {
				event.setCancelled(true);
				event.getWhoClicked().closeInventory();
				event.getWhoClicked().sendMessage("§cErreur: Le scénario NoAnvil est activé !");
			}
		}
	}
}
