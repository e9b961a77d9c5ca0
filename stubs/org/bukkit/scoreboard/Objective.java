/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private final Scoreboard board;
	private final String name;
	private String displayName;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
		this.displayName = name;
	}

	private void check() {
		if (board.objectives.get(name) != this) {
			throw new IllegalStateException("Unregistered scoreboard component");
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Any length is kept; Bukkit rejects display names over 32 characters.
	 */
	public void setDisplayName(String displayName) {
		check();
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		check();
		board.slots.values().remove(this);
		// A null slot throws here; Bukkit takes null to clear the slot.
		board.slots.put(slot, this);
	}

	public Score getScore(final String entry) {
		check();
		return new Score() {
			public void setScore(int score) {
				check();
				scores.put(entry, score);
			}
		};
	}

	public void unregister() {
		check();
		board.objectives.remove(name);
		board.slots.values().remove(this);
	}

	/** The entries, highest score first, as a sidebar lists them. */
	public List<String> getEntriesByScore() {
		List<String> entries = new ArrayList<String>(scores.keySet());
		entries.sort((a, b) -> scores.get(b) - scores.get(a));
		return entries;
	}
}
