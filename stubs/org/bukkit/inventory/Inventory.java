/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.inventory;

import java.util.HashMap;

/** A window's slots; a stack set in a slot is a copy of the one given. */
public class Inventory {
	private final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return slots.length;
	}

	public String getName() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void clear() {
		java.util.Arrays.fill(slots, null);
	}

	/** Tops up similar stacks first, then takes the first empty slots; returns what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			// Only the material's limit counts, while Bukkit also caps by the inventory's maximum
			// stack size.
			int max = items[i].getType().getMaxStackSize();
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				if (slots[slot] != null && slots[slot].isSimilar(items[i]) && slots[slot].getAmount() < max) {
					int moved = Math.min(amount, max - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < slots.length && amount != 0; slot++) {
				if (slots[slot] == null) {
					slots[slot] = items[i].clone();
					slots[slot].setAmount(amount > 0 ? Math.min(amount, max) : amount);
					amount -= slots[slot].getAmount();
				}
			}
			if (amount != 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}
}
