/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, INCREASE_DAMAGE, DAMAGE_RESISTANCE, NIGHT_VISION, INVISIBILITY, WEAKNESS, ABSORPTION
}
