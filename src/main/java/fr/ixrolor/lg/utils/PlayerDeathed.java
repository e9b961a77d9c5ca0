/*
 * Holds one shared, mutable list of player UUIDs; nothing here prevents duplicates.
 */
package fr.ixrolor.lg.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerDeathed {
	
	public static List<UUID> morts = new ArrayList<UUID>();

}
