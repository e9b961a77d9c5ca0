package fr.ixrolor.lg.world.border;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.scoreboard.ScoreboardSign;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class BorderStage2 extends BukkitRunnable {
	public Main main;
	
	public BorderStage2(Main instance) {
		this.main = instance;
	}
	
	public void run() {
		// Same pattern as stage one, from 400 down to exactly 200, then the border stops.
		if(Bordure.get() > 200) {
			Bordure.baisserBorder();
			for (Map.Entry<Player, ScoreboardSign> sign : Main.getInstance().boards.entrySet()) {
				sign.getValue().setLine(6, "§2Border : §a" + Bordure.get());
			}
		} else if(Bordure.get() == 200){
			Main.setBorderState(BorderState.STOP);
			cancel();
		}
	}
}
