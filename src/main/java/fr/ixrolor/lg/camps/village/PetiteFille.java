/*
 * Holds the PetiteFille role holder's UUID as static state.
 */
package fr.ixrolor.lg.camps.village;

import java.util.UUID;

public class PetiteFille {
    public static UUID Pf;
}
