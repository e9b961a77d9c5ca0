/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, PROTECTION_FIRE, DAMAGE_ALL, DURABILITY, ARROW_DAMAGE, ARROW_KNOCKBACK
}
