/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity whoClicked;
	private final Inventory top;
	private final ItemStack current;
	private final int slot;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory top, ItemStack current, int slot) {
		this.whoClicked = whoClicked;
		this.top = top;
		this.current = current;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	/** The window on screen, or the player's own inventory when none is open. */
	public Inventory getInventory() {
		return top;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public int getSlot() {
		return slot;
	}
}
