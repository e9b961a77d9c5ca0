/*
 * Holds the Dictateur's UUID, a counter and a flag. canLook messages that player and then raises
 * the flag, and canNotLook clears it.
 */
package fr.ixrolor.lg.camps.village;

import fr.ixrolor.lg.enums.Messages;

import java.util.UUID;

import org.bukkit.Bukkit;

public class Dictateur {
    public static UUID dictateur;
    public static boolean canLook;
    public static int nmbrofFlaire = 0;

    public static void canLook(){
        Bukkit.getPlayer(Dictateur.dictateur).sendMessage(Messages.CAN_FLAIRER.get());
        canLook = true;
    }

    public static void canNotLook(){
        canLook = false;
    }
}
