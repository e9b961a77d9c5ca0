/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

import standin.StandInServer;

public class Entity {
	private final UUID uniqueId;
	private final EntityType type;
	protected Location location;
	private String customName;

	public Entity(Location location, EntityType type, UUID uniqueId) {
		this.location = location;
		this.type = type;
		this.uniqueId = uniqueId;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		return customName != null ? customName : type.name();
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location destination) {
		location = destination.clone();
		return true;
	}

	/** The players and entities in the box around this one, itself left out. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return ((StandInServer) Bukkit.getServer()).getNearbyEntities(this, x, y, z);
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
		if (visible) {
			((StandInServer) Bukkit.getServer()).print("[" + getWorld().getName() + "] " + type + " at " + StandInServer.at(location) + " shows " + customName);
		}
	}
}
