/*
 * Stores the Salvateur, the last player it protected and a flag for when protection may be given.
 * canSalve messages the Salvateur and opens that window, and canNotSalve closes it. Salve records
 * the target before giving it a Resistance effect.
 */
package fr.ixrolor.lg.camps.village;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Salvateur {
    public static UUID Salvateur;
    public static UUID Salved;
    public static boolean canSalve = true;
    public static void Salve(Player p) {
        Salved = p.getUniqueId();
        p.sendMessage("§aLe Salvateur vous a mis la Salvation ce qui vous donne l'effet Resistance I + Nofall jusqu'a l'épisode suivant!");
        // 1200*20 ticks at 20 ticks per second is 1200 seconds, or 20 minutes. Amplifier 0 is
        // Resistance I, and the two false flags turn off the ambient and particle display.
        p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1200*20, 0, false, false));
    }
    public static void canSalve(){
        Bukkit.getPlayer(Salvateur).sendMessage("§aC'est votre moment ! Vous pouvez donner la salvation à un joueur avec la commande /lg proteger <pseudo>");
        canSalve = true;
    }
    public static void canNotSalve(){
        canSalve = false;
    }

}
