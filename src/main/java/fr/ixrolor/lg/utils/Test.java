/*
 * Holds the test-mode flag, false by default, which Metas reads for its label.
 */
package fr.ixrolor.lg.utils;

public class Test {
	
	public static boolean modeTest = false; 

}
