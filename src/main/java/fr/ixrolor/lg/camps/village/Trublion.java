/*
 * Swaps the stored roles of two players in Roles.rolesPlayers1, telling each target which role
 * they received, and confirms the swap to the Trublion.
 */
package fr.ixrolor.lg.camps.village;

import fr.ixrolor.lg.utils.Roles;

import java.util.UUID;

import org.bukkit.entity.Player;

public class Trublion {
    public static boolean hasChanged = false;
    public static UUID Trubli;

    public static void sendTrubli(Player p, Player target1, Player target2){
        p.sendMessage("§2Vous avez bien echangez les rôle de §a"+target1.getName()+"§2 et de §a"+target2.getName()+"§2!");
    }

    public static void sendéchangés(Player target1, Player target2){
        // Both roles are read before either put, so neither is lost in the swap: if the first
        // target has A and the second has B, they end with B and A. Each target is told the role
        // they now hold.
        String role1 = Roles.rolesPlayers1.get(target1.getUniqueId());
        String role2 = Roles.rolesPlayers1.get(target2.getUniqueId());
        target1.sendMessage("§9Le Trublion a décidé d'échanger votre rôle avec le §a"+ Roles.rolesPlayers1.get(target2.getUniqueId()));
        Roles.rolesPlayers1.put(target1.getUniqueId(),role2);
        target2.sendMessage("§9Le Trublion a décidé d'échanger votre rôle avec le §a"+ role1);
        Roles.rolesPlayers1.put(target2.getUniqueId(),role1);
   }

}
