package fr.ixrolor.lg.camps.assassin;

import java.util.UUID;

/**
 * The Class Assassin.
 */
public class Assassin 
{
	
	/** The assassin. */
	public static UUID Assassin;
}
