/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	public LivingEntity(Location location, EntityType type, UUID uniqueId) {
		super(location, type, uniqueId);
	}
}
