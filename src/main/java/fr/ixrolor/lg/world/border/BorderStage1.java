package fr.ixrolor.lg.world.border;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.scoreboard.ScoreboardSign;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class BorderStage1 extends BukkitRunnable {
	public Main main;
	
	public BorderStage1(Main instance) {
		this.main = instance;
	}
	
	public void run() {
		// Shrinks one block per run until the size reaches exactly 400, then hands over to stage
		// two.
		if(Bordure.get() > 400) {
			Bordure.baisserBorder();
			for (Map.Entry<Player, ScoreboardSign> sign : Main.getInstance().boards.entrySet()) {
				// Line 6 of every player's scoreboard shows the current border size.
				sign.getValue().setLine(6, "§2Border : §a" + Bordure.get());
			}
		} else if(Bordure.get() == 400) {
			Main.setBorderState(BorderState.STAGE2);
			cancel();
		}
	
	}
	
}
