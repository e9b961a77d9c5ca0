/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class ExperienceOrb extends Entity {
	private int experience;

	public ExperienceOrb(Location location) {
		super(location, EntityType.EXPERIENCE_ORB, UUID.randomUUID());
	}

	public int getExperience() {
		return experience;
	}

	public void setExperience(int value) {
		experience = value;
	}
}
