/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public abstract class HumanEntity extends LivingEntity {
	public HumanEntity(Location location, UUID uniqueId) {
		super(location, EntityType.PLAYER, uniqueId);
	}

	public abstract void closeInventory();

	public abstract void sendMessage(String message);
}
