/*
 * Holds the Citoyen's UUID, a consult counter and a flag. canLook messages that player and then
 * raises the flag, and canNotLook clears it.
 */
package fr.ixrolor.lg.camps.village;

import fr.ixrolor.lg.enums.Messages;

import java.util.UUID;

import org.bukkit.Bukkit;

public class Citoyen {
   public static int nmbrofConsult = 0;
   public static UUID ctyn;
   public static boolean canLook = false;

    public static void canLook(){
        Bukkit.getPlayer(Citoyen.ctyn).sendMessage(Messages.CAN_CONSULTE.get());
        Citoyen.canLook = true;
    }

    public static void canNotLook(){
        canLook = false;
    }
}
