/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARMOR_STAND, EXPERIENCE_ORB, ARROW, DROPPED_ITEM, COW, PIG, CHICKEN, SHEEP, RABBIT, ZOMBIE, SKELETON
}
