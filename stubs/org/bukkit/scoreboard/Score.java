/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.scoreboard;

public interface Score {
	void setScore(int score);
}
