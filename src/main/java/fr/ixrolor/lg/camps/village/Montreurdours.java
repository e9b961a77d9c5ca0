/*
 * Holds the Montreurdours role holder's UUID as static state.
 */
package fr.ixrolor.lg.camps.village;

import java.util.UUID;

public class Montreurdours {
    public static UUID md;
}
