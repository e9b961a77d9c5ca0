/*
 * Holds two shared player UUIDs, both null until assigned elsewhere.
 */
package fr.ixrolor.lg.utils;

import java.util.UUID;

public class Revive { 
	
	public static UUID playerRes_SOSO; 
	public static UUID playerRes_INFECT;

}
