/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class ArmorStand extends LivingEntity {
	public ArmorStand(Location location) {
		super(location, EntityType.ARMOR_STAND, UUID.randomUUID());
	}
}
