/*
 * Holds the game world's border in a shared static field. setBordure must run first, centring it
 * at 0,0 with size 2000. baisserBorder shrinks it by one, and get reports 2000 while waiting.
 */
package fr.ixrolor.lg.world.border;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Status;

import org.bukkit.Bukkit;
import org.bukkit.WorldBorder;

public class Bordure {
	public static WorldBorder wb;
	public static boolean hasStarted = false;
	
	public static void baisserBorder() {
		wb.setSize(wb.getSize()-1);
	}
	
	public static void setBordure() {
		wb = Bukkit.getWorld("game").getWorldBorder();
		wb.setCenter(0, 0);
		wb.setDamageAmount(2);
		wb.setSize(2000);
	}
	
	public static int get() {
		if(Main.getState() == Status.WAIT) {
			return 2000;
		} else {
			// The cast truncates any fractional size, so 399.5 reads as 399.
			return (int) wb.getSize();
		}
	}

}
