/*
 * Stops hunger from changing while players are in the WAIT or PREGAME phase; under the no-food
 * scenario it also cancels the change and refills the bar to 20 in every phase.
 */
package fr.ixrolor.lg.events;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.scenarios.Scenarios;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class onEatChanged implements Listener{

	@EventHandler
	public static void onEatChanged(FoodLevelChangeEvent event) {
		
		Player player = (Player) event.getEntity();
			if (Main.getState() == Status.WAIT || Main.getState() == Status.PREGAME) {
				event.setCancelled(true);
			}
			if(Scenarios.noFoodBoolean) {
				event.setCancelled(true);
				player.setFoodLevel(20);
			}

	}
}
