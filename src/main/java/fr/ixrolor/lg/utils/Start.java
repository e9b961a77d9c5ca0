/*
 * Holds a single shared flag that starts out true.
 */
package fr.ixrolor.lg.utils;

public class Start {
	
	public static boolean canStart = true; 

}
