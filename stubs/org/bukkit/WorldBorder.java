/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit;

public class WorldBorder {
	private double size = 60000000;
	private Location center;
	private double damageAmount = 0.2;

	WorldBorder(World world) {
		center = new Location(world, 0, 0, 0);
	}

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public Location getCenter() {
		return center;
	}

	public void setCenter(double x, double z) {
		center = new Location(center.getWorld(), x, 0, z);
	}

	public double getDamageAmount() {
		return damageAmount;
	}

	public void setDamageAmount(double damage) {
		damageAmount = damage;
	}
}
