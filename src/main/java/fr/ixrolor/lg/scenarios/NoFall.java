/*
 * Keeps one static, shared, unsynchronized list of players, initially empty.
 */
package fr.ixrolor.lg.scenarios;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class NoFall {
	
	//NoFall
	public static List<Player> NoFall = new ArrayList<>();
	
}
