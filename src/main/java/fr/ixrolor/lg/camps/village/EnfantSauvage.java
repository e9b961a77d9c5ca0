/*
 * Moves the Enfant player into the werewolf camp once their modèle dies.
 */
package fr.ixrolor.lg.camps.village;

import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.utils.Win;

import java.util.UUID;

import org.bukkit.Bukkit;

public class EnfantSauvage {

    public static boolean canChoose = true;
    public static UUID modèle;
    public static UUID Enfant;

    /**
     * The modèle's name is read for the message, so that player must still be resolvable. Wolves
     * are alerted before the child joins Lgs and PasLgb, and the win counts then move one player
     * from village to wolves.
     */
    public static void changeCamp() {
        Bukkit.getPlayer(Enfant).sendMessage("§9Votre modèle est mort (" + Bukkit.getPlayer(modèle).getName() + "), vous êtes maintenant de camp des Loups-Garous ! (/lg list pour plus d'infos)");
        LoupGarous.sendNewPlayer();
        LoupGarous.Lgs.add(Enfant);
        LoupGarous.PasLgb.add(Enfant);
        Village.village.remove(Enfant);
        Win.removeVillage();
        Win.addLg();
    }
}
