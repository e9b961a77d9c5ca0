/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** 36 slots, the hotbar being 0 to 8, and 4 armour slots (boots first). */
public class PlayerInventory extends Inventory {
	private final HumanEntity holder;
	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory(HumanEntity holder) {
		super(36, "container.inventory");
		this.holder = holder;
	}

	public HumanEntity getHolder() {
		return holder;
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = new ItemStack[4];
		for (int i = 0; i < 4 && i < items.length; i++) {
			armor[i] = items[i] == null ? null : items[i].clone();
		}
	}
}
