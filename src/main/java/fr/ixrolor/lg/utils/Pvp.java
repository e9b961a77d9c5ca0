/*
 * Holds a single shared flag, false until other code sets it.
 */
package fr.ixrolor.lg.utils;

public class Pvp {

	public static boolean pvp = false; 
	
}
