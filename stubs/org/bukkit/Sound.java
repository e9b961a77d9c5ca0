/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit;

public enum Sound {
	NOTE_PLING, WITHER_SPAWN, WITHER_DEATH, LEVEL_UP
}
