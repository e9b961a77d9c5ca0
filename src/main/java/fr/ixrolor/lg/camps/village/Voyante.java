/*
 * Holds the Voyante's UUID, a bavarde flag, the players she has looked at and a flag for when she
 * may look. canLook messages her and then raises the flag, and canNotLook clears it.
 */
package fr.ixrolor.lg.camps.village;

import fr.ixrolor.lg.utils.PlayerDeathed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Voyante {

    public static boolean isBavarde = false;
    public static UUID Voyante;
    public static List<Player> hasLook = new ArrayList<>();
    public static boolean canLook = false;

    public static void canLook(){
        // Both methods first check PlayerDeathed.morts, so once the Voyante's UUID is there,
        // neither one messages her or changes canLook.
        if (!PlayerDeathed.morts.contains(Voyante)) {
            Bukkit.getPlayer(Voyante).sendMessage("§aC'est votre moment ! Vous pouvez regarder la role d'un joueur avec la commande /lg voir <pseudo>");
            canLook = true;
        }
    }

    public static void canNotLook(){
        if (!PlayerDeathed.morts.contains(Voyante)) {
        canLook = false;
    }}


}
