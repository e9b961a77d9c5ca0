/*
 * Holds the Ancien's player UUID and its repop flag as static state.
 */
package fr.ixrolor.lg.camps.village;

import java.util.UUID;

public class Ancien {
    public static UUID Ancien;
    public static boolean repop = false;
}
