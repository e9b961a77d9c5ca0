/*
 * Keeps the werewolf camp as static UUID lists and single-role UUIDs that other classes read and
 * change, plus helpers that message wolves. sendNewPlayer and sendList both walk Lgs and resolve
 * each UUID to a player, so every entry must be online when they run.
 */
package fr.ixrolor.lg.camps.lg;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LoupGarous {

    public static List<UUID> Lgs = new ArrayList<>();

    public static List<UUID> PasLgb = new ArrayList<>();

    public static UUID Lgb;

    public static UUID Ipdl;

    public static UUID vpl;

    public static List<UUID> LgSimple = new ArrayList<>();

    public static List<UUID> campLgs = new ArrayList<>();

    public static void sendLGS(Player p){
        p.sendMessage("§6§lPour voir la liste des Loups faites /lg role");
    }

    /**
     * Only players already in Lgs are told, so callers alert the wolves before adding the
     * newcomer.
     */
    public static void sendNewPlayer(){
        for(UUID lg : Lgs){
            Bukkit.getPlayer(lg).sendMessage("§9Un nouveau joueur est devenu Loup-garou! /lg list pour plus d'infos.");
        }
    }

    /**
     * A max health of 30.0 is 15 hearts, against the default 20.0 or 10 hearts.
     */
    public static void setLgb(Player p){
        p.setMaxHealth(30.0);
    }

    public static void sendList(Player p){
        p.sendMessage("§9Les pseudos des Loups-Garous: ");
        for(UUID lg : Lgs){
            p.sendMessage("§c- §l"+Bukkit.getPlayer(lg).getName());
        }
    }
}
