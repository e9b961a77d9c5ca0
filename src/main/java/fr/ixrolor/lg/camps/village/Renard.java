/*
 * Holds the Renard's UUID and a counter of flairs as static state.
 */
package fr.ixrolor.lg.camps.village;

import java.util.UUID;

public class Renard {
    public static int flaired = 0;
    public static UUID Renard;
}
