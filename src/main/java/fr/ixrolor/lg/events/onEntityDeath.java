/*
 * Listens for entity deaths and, while Scenarios.cutclean is on, swaps raw meat in a dead
 * non-player's drops for the cooked kind.
 */
package fr.ixrolor.lg.events;

import fr.ixrolor.lg.scenarios.Scenarios;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class onEntityDeath implements Listener {

	@EventHandler
	public static void onEntityDeath(EntityDeathEvent event) {
		// Cutclean: animals drop their meat already cooked.
		if (Scenarios.cutclean && !(event.getEntity() instanceof Player)) {
			// Stacks are changed in place, so amounts stay as dropped; e.g. two RAW_BEEF become
			// two COOKED_BEEF. Raw meat dropped by a dead player stays raw.
			for (ItemStack drop : event.getDrops()) {
				if (drop.getType() == Material.RAW_BEEF) {
					drop.setType(Material.COOKED_BEEF);
				} else if (drop.getType() == Material.PORK) {
					drop.setType(Material.GRILLED_PORK);
				} else if (drop.getType() == Material.RAW_CHICKEN) {
					drop.setType(Material.COOKED_CHICKEN);
				} else if (drop.getType() == Material.MUTTON) {
					drop.setType(Material.COOKED_MUTTON);
				} else if (drop.getType() == Material.RABBIT) {
					drop.setType(Material.COOKED_RABBIT);
				}
			}
		}
	}
}
