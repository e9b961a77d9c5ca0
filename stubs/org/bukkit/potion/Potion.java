/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
	private final PotionType type;
	private final int level;
	private boolean splash;

	public Potion(PotionType type, int level) {
		this.type = type;
		this.level = level;
	}

	public void setSplash(boolean isSplash) {
		splash = isSplash;
	}

	/** The item's damage value: the type, level II, then splash or drinkable. */
	public ItemStack toItemStack(int amount) {
		return new ItemStack(Material.POTION, amount, (short) (type.getDamageValue() | (level > 1 ? 32 : 0) | (splash ? 16384 : 8192)));
	}
}
