package fr.ixrolor.lg.camps.couple;

import fr.ixrolor.lg.camps.assassin.Assassin;
import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.camps.village.Village;
import fr.ixrolor.lg.utils.Win;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The Class Couple.
 */
public class Couple
{
	
	/** The couple. */
	public static List<UUID> couple = new ArrayList<UUID>();
	
	/** The couples. */
	public static List<UUID> couples = new ArrayList<UUID>();

	/** The voled. */
	public static boolean voled = false;
	
	/** The Cupidon. */
	public static UUID Cupidon;
	
	/** The couple 1. */
	public static UUID couple1;
	
	/** The couple 2. */
	public static UUID couple2;

	/** The is selected. */
	public static boolean isSelected = false;
	
	
	/**
	 * Send couple.
	 *
	 * @param cupi cupidon
	 * @param player premier amoureux
	 * @param player2 deuxieme amoureux
	 */
	public static void sendCouple(Player cupi, Player player, Player player2)
	{
		// The Cupidon is added to the couples list along with the lovers.
		couples.add(cupi.getUniqueId());
		cupi.sendMessage("§5");
		cupi.sendMessage("§5❤ §dVous avez bien créer l'amour fou entre §5"+player.getName()+"§d et §5"+player2.getName()+" §5❤");
		cupi.sendMessage("§5");
	}
	
	/**
	 * Checks if is selected.
	 *
	 * @return true, if is selected
	 */
	public static boolean isSelected()
	{
		return isSelected;
	}
	
	
	/**
	 * Send amoureux.
	 *
	 * @param player premier amoureux
	 * @param player2 deuxieme amoureux
	 */
	public static void sendAmoureux(Player player, Player player2)
	{
		// The lovers are stored both as the two fields and in both lists. The couples list also
		// holds the Cupidon.
		couple1 = player.getUniqueId();
		couple2 = player2.getUniqueId();
		couple.add(player.getUniqueId());
		couple.add(player2.getUniqueId());
		couples.add(player.getUniqueId());
		couples.add(player2.getUniqueId());
		
		// Each lover is taken off the counter of their own side.
		quitteCamp(player.getUniqueId());
		quitteCamp(player2.getUniqueId());
		
		// Called once for each lover.
		Win.addCouple();
		Win.addCouple();
		
		player.sendMessage("§5");
		player.sendMessage("§5❤ §dVous êtes amoureux de §5"+player2.getName()+" §5❤");
		player.sendMessage("§5");
		player2.sendMessage("§5");
		player2.sendMessage("§5❤ §dVous êtes amoureux de §5"+player.getName()+" §5❤");
		player2.sendMessage("§5");
		// Each compass points to where the other lover stood at this moment; it does not follow
		// them as they move.
		player2.setCompassTarget(player.getLocation());
		
		player.setCompassTarget(player2.getLocation());
		
		player.getInventory().addItem(new ItemStack(Material.COMPASS));
		player2.getInventory().addItem(new ItemStack(Material.COMPASS));
	}
	
	
	/**
	 * Volled.
	 *
	 * @param victim victime
	 * @param killer tueur
	 */
	public static void voled(Player victim, Player killer)
	{
		// The killer takes the victim's place in the couple, and leaves its own side as a lover.
		voled = true;
		couple.remove(victim.getUniqueId());
		couple.add(killer.getUniqueId());
		couples.add(killer.getUniqueId());
		if(couple1 == victim.getUniqueId()) couple1 = killer.getUniqueId(); else couple2 = killer.getUniqueId();
		quitteCamp(killer.getUniqueId());
	}
	
	/**
	 * Takes a lover off the counter of its own side, the sides checked in the final death's order.
	 *
	 * @param lover amoureux
	 */
	private static void quitteCamp(UUID lover)
	{
		if(LoupGarous.PasLgb.remove(lover))
		{
			Win.removeLg();
		}else
		if(Village.village.remove(lover))
		{
			Win.removeVillage();
		}else
		// Compared with ==, so this only matches when it is the very same UUID object, not
		// just an equal value.
		if(Assassin.Assassin == lover)
		{
			Win.removeAssassin();
		}else
		if(LoupGarous.Lgb == lover)
		{
			Win.removeLgb();
		}
	}
}
