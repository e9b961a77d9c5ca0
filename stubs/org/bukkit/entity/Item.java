/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location location, ItemStack stack) {
		super(location, EntityType.DROPPED_ITEM, UUID.randomUUID());
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
