/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit;

public class WorldCreator {
	private final String name;
	private long seed;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public long seed() {
		return seed;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	public WorldCreator generateStructures(boolean generate) {
		return this;
	}

	public World createWorld() {
		return Bukkit.createWorld(this);
	}
}
