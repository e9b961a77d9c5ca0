package fr.ixrolor.lg.camps.village;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds the UUIDs of the village camp; EnfantSauvage removes a player from it on a camp change.
 */
public class Village {
    public static List<UUID> village = new ArrayList<>();

}
