/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

/** An enchanted book's meta; its stored enchantments are kept with the others here. */
public class EnchantmentStorageMeta extends ItemMeta {
	public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return addEnchant(enchantment, level, ignoreLevelRestriction);
	}

	@Override
	public EnchantmentStorageMeta clone() {
		return (EnchantmentStorageMeta) super.clone();
	}
}
