/*
 * Holds global scenario settings as static fields. Each of the fifteen scenarios gets an on/off
 * flag, an ItemStack of its own material and that stack's ItemMeta. Every flag starts false. The
 * class only declares and initialises these fields; nothing in it changes a flag, names an item or
 * places one in an inventory.
 */
package fr.ixrolor.lg.scenarios;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Scenarios {

	//CutClean
	public static boolean cutclean = false;
	public static ItemStack cutClean = new ItemStack(Material.COAL);
	/**
	 * Each meta is fetched once when the class loads and is a separate object from the item, so a
	 * change shows on the item only after it is written back with setItemMeta.
	 */
	public static ItemMeta cutCleanIM = cutClean.getItemMeta();
	
	//FinalHeal
	public static boolean finalHealBoolean = false;
	/**
	 * This flag is separate from the FinalHeal class, which keeps its own time and multiple-heal
	 * toggle.
	 */
	public static ItemStack finalHeal = new ItemStack(Material.GOLDEN_APPLE);
	public static ItemMeta finalHealIM = finalHeal.getItemMeta();
	
	//Timber
	public static boolean timberBoolean = false;
	public static ItemStack timber = new ItemStack(Material.LOG);
	public static ItemMeta timberIM = timber.getItemMeta();
	
	//DiamondLimit
	public static boolean diamondlimitBoolean = false;
	/**
	 * Per-player integers keyed by UUID; get returns null for a player who has no entry, and the
	 * map is not synchronized.
	 */
	public static Map<UUID, Integer> diamondlimitPlayer = new HashMap<>();
	/**
	 * The limit value itself is the static DiamondLimit field of that class, not stored here.
	 */
	public static ItemStack diamondlimit = new ItemStack(Material.DIAMOND);
	public static ItemMeta diamondlimitIM = diamondlimit.getItemMeta();
	
	//BloodDiamond
	public static boolean bloodDiamondBoolean = false;
	public static ItemStack bloodDiamond = new ItemStack(Material.REDSTONE);
	public static ItemMeta bloodDiamondIM = bloodDiamond.getItemMeta();
	
	//FireLess
	public static boolean fireLessBoolean = false;
	public static ItemStack fireLess = new ItemStack(Material.FLINT_AND_STEEL);
	public static ItemMeta fireLessIM = fireLess.getItemMeta();
	
	//NoCoords
	public static boolean noCoordsBoolean = false;
	public static ItemStack noCoords = new ItemStack(Material.NAME_TAG);
	public static ItemMeta noCoordsIM = noCoords.getItemMeta();
	
	//RodLess
	public static boolean rodLessBoolean = false;
	/**
	 * The FinalHeal toggle also uses the fishing rod material, so material alone does not tell the
	 * two items apart.
	 */
	public static ItemStack rodLess = new ItemStack(Material.FISHING_ROD);
	public static ItemMeta rodLessIM = rodLess.getItemMeta();
	
	//BowLess
	public static boolean bowLessBoolean = false;
	public static ItemStack bowLess = new ItemStack(Material.BOW);
	public static ItemMeta bowLessIM = bowLess.getItemMeta();
	
	//NoAnvil
	public static boolean noAnvilBoolean = false;
	public static ItemStack noAnvil = new ItemStack(Material.ANVIL);
	public static ItemMeta noAnvilIM = noAnvil.getItemMeta();
	
	//LongShot
	public static boolean longShotBoolean = false;
	public static ItemStack longShot = new ItemStack(Material.ARROW);
	public static ItemMeta longShotIM = longShot.getItemMeta();
	
	//NoFall
	public static boolean noFallBoolean = false;
	/**
	 * Only the flag lives here; the player list of the same name is a static field of the NoFall
	 * class, and this class does not link the two.
	 */
	public static ItemStack noFall = new ItemStack(Material.DIAMOND_BOOTS);
	public static ItemMeta noFallIM = noFall.getItemMeta();
	
	//NoFood
	public static boolean noFoodBoolean = false;
	public static ItemStack noFood = new ItemStack(Material.BAKED_POTATO);
	public static ItemMeta noFoodIM = noFood.getItemMeta();
	
	//NoChat
	public static boolean noChatBoolean = false;
	public static ItemStack noChat = new ItemStack(Material.SIGN);
	public static ItemMeta noChatIM = noChat.getItemMeta();
	
	//AnonymeChat
	public static boolean anonymeChatBoolean = false;
	public static ItemStack anonymeChat = new ItemStack(Material.PAINTING);
	public static ItemMeta anonymeChatIM = anonymeChat.getItemMeta();
	
}
