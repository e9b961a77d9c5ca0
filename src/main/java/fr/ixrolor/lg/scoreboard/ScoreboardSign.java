package fr.ixrolor.lg.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Sidebar shown to one player; line 0 is at the top.
 */
public class ScoreboardSign {

	private final Player player;
	private final String title;
	/**
	 * Fifteen slots, so line must be 0 to 14.
	 */
	private final String[] lines = new String[15];
	private Scoreboard scoreboard;
	private Objective objective;
	// False before create and after destroy: setLine then only stores the text.
	private boolean shown = false;

	public ScoreboardSign(Player player, String title) {
		this.player = player;
		this.title = title;
	}

	public void create() {
		scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		objective = scoreboard.registerNewObjective("lguhc", "dummy");
		objective.setDisplayName(title);
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		player.setScoreboard(scoreboard);
		shown = true;
	}

	public void setLine(int line, String text) {
		if (shown) {
			// The sidebar shows one entry per text, so the line's old text is taken off first.
			if (lines[line] != null) {
				scoreboard.resetScores(lines[line]);
			}
			objective.getScore(text).setScore(15 - line);
		}
		lines[line] = text;
	}

	public void destroy() {
		// The guard makes a second destroy do nothing.
		if (shown) {
			shown = false;
			objective.unregister();
			player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
		}
	}
}
