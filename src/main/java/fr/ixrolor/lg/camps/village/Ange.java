/*
 * Holds the Ange role holder's UUID as static shared state.
 */
package fr.ixrolor.lg.camps.village;

import java.util.UUID;

public class Ange {
    public static UUID ange;

}
