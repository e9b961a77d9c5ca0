/*
 * Hands the role of a player killed by the Voleur over to the Voleur.
 */
package fr.ixrolor.lg.camps.village;

import fr.ixrolor.lg.camps.assassin.Assassin;
import fr.ixrolor.lg.camps.couple.Couple;
import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.utils.PlayerDeathed;
import fr.ixrolor.lg.utils.Win;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * hasVoled is not read or set by this class.
 */
public class Voleur {
    public static boolean hasVoled = false;
    public static UUID voleur;

    /**
     * The victim is matched against each role in turn and only the first match applies, so the
     * order of the branches decides the result for a player in more than one role. For wolf roles
     * the victim's UUID leaves Lgs and the thief's is added. For single-UUID roles only that field
     * is pointed at the thief; the role's flags and counters stay as they were.
     */
    public static void sendNewRole(Player voléT){
        // Plain wolves and the Ipdl are listed in both Lgs and LgSimple, so the thief is swapped
        // into both lists, and takes the Ipdl's power too. The wolves are alerted before the thief
        // joins them.
        if(LoupGarous.LgSimple.contains(voléT.getUniqueId())){
            LoupGarous.Lgs.remove(voléT.getUniqueId());
            LoupGarous.sendNewPlayer();
            LoupGarous.Lgs.add(voleur);
            LoupGarous.LgSimple.remove(voléT.getUniqueId());
            LoupGarous.LgSimple.add(voleur);
            if(LoupGarous.Ipdl == voléT.getUniqueId()) LoupGarous.Ipdl = voleur;
            // The thief leaves the village count for the wolves'.
            if(Village.village.remove(voleur)) { Win.removeVillage(); LoupGarous.PasLgb.add(voleur); Win.addLg(); }
        }else if(Bukkit.getPlayer(LoupGarous.Lgb) == voléT){
            LoupGarous.Lgs.remove(voléT.getUniqueId());
            LoupGarous.sendNewPlayer();
            LoupGarous.Lgs.add(voleur);
            LoupGarous.Lgb = voleur;
            // The thief also receives the Lgb's raised max health.
            LoupGarous.setLgb(Bukkit.getPlayer(voleur));
            // Win.setLgb takes the place of Win.addLg here, and the thief is not added to PasLgb.
            if(Village.village.remove(voleur)) { Win.removeVillage(); Win.setLgb(); }
        }else if(Bukkit.getPlayer(LoupGarous.vpl) == voléT){
            LoupGarous.Lgs.remove(voléT.getUniqueId());
            LoupGarous.sendNewPlayer();
            LoupGarous.vpl = voleur;
            LoupGarous.Lgs.add(voleur);
            if(Village.village.remove(voleur)) { Win.removeVillage(); LoupGarous.PasLgb.add(voleur); Win.addLg(); }
        }else if(Bukkit.getPlayer(LoupGarous.vpl) == voléT){
            LoupGarous.Lgs.remove(voléT.getUniqueId());
            LoupGarous.vpl = voleur;
            LoupGarous.Lgs.add(voleur);
            LoupGarous.sendNewPlayer();
        }else if(Bukkit.getPlayer(Voyante.Voyante) == voléT){
            Voyante.Voyante = voleur;
        }
        else if(Bukkit.getPlayer(Sorciere.Soso) == voléT){
            Sorciere.Soso = voleur;
        }
        else if(Bukkit.getPlayer(Assassin.Assassin) == voléT){
            Assassin.Assassin = voleur;
            // Win.setAssassin counts the thief for the Assassin's side.
            if(Village.village.remove(voleur)) { Win.removeVillage(); Win.setAssassin(); }
        }
        else if(Bukkit.getPlayer(Renard.Renard) == voléT){
            Renard.Renard = voleur;
        }
        else if(Bukkit.getPlayer(PetiteFille.Pf) == voléT){
            PetiteFille.Pf = voleur;
        }
        else if(Bukkit.getPlayer(Ancien.Ancien) == voléT){
            Ancien.Ancien = voleur;
        }
        else if(Bukkit.getPlayer(Salvateur.Salvateur) == voléT){
            Salvateur.Salvateur = voleur;
        }
        else if(Bukkit.getPlayer(Montreurdours.md) == voléT){
            Montreurdours.md = voleur;
        }
        else if(Bukkit.getPlayer(Ange.ange) == voléT){
            Ange.ange = voleur;
        }
        else if(Bukkit.getPlayer(Couple.Cupidon) == voléT){
            // The lovers themselves stay as they were; only the Cupidon's UUID moves.
            Couple.Cupidon = voleur;
            // Like the Cupidon, the thief is counted in the couple while both lovers live.
            if(Village.village.contains(voleur) && !PlayerDeathed.morts.contains(Couple.couple1)) { Win.removeVillage(); Win.addCouple(); }
        }
        else if(Bukkit.getPlayer(EnfantSauvage.Enfant) == voléT){
            EnfantSauvage.Enfant = voleur;
        }
        else if(Bukkit.getPlayer(Trublion.Trubli) == voléT){
            Trublion.Trubli = voleur;
        }else if(Bukkit.getPlayer(Citoyen.ctyn) == voléT){
            Citoyen.ctyn = voleur;
        }
        // This message is sent even when no branch matched the victim.
        Bukkit.getPlayer(voleur).sendMessage("§9Vous avez fait votre première victime! Vous volez ainsi le rôle du joueur tué et ses pouvoirs!");
    }
}
