/*
 * Keeps the werewolf game's role setup and hands roles out to players. addRoles fills the menu
 * lists and marks every role as disabled. change switches one role on or off and adds or removes
 * its names in the shared roles pool. distrib walks the online players still in the game and draws
 * one name per player through giveRoles. It then applies that role's items, effects, messages,
 * camp membership and win counter. All state is static and shared, so addRoles has to run before
 * change, and change has to fill the pool before distrib can hand anything out.
 */
package fr.ixrolor.lg.utils;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.camps.assassin.Assassin;
import fr.ixrolor.lg.camps.couple.Couple;
import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.camps.village.Ancien;
import fr.ixrolor.lg.camps.village.Ange;
import fr.ixrolor.lg.camps.village.Citoyen;
import fr.ixrolor.lg.camps.village.Dictateur;
import fr.ixrolor.lg.camps.village.EnfantSauvage;
import fr.ixrolor.lg.camps.village.Montreurdours;
import fr.ixrolor.lg.camps.village.PetiteFille;
import fr.ixrolor.lg.camps.village.Renard;
import fr.ixrolor.lg.camps.village.Salvateur;
import fr.ixrolor.lg.camps.village.Sorciere;
import fr.ixrolor.lg.camps.village.Trublion;
import fr.ixrolor.lg.camps.village.Village;
import fr.ixrolor.lg.camps.village.Voleur;
import fr.ixrolor.lg.camps.village.Voyante;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

/**
 * Every member is static; the class holds shared game state rather than per-instance data.
 */
public class Roles {


	/**
	 * Role per player UUID, written by giveRoles. All six werewolf pool entries are stored here
	 * under the plain name "Loup-Garou", not under their numbered pool names.
	 */
	public static Map<UUID, String> rolesPlayers = new HashMap<>();
	/**
	 * giveRoles writes the same key and value here as it writes into rolesPlayers.
	 */
	public static Map<UUID, String> rolesPlayers1 = new HashMap<>();
	/**
	 * Enabled flag per menu role, keyed by the colour-prefixed name from rolesInv. addRoles sets
	 * every flag to false, and change flips one at a time.
	 */
	public static Map<String, Boolean> rolesInvBoolean = new HashMap<>();
	/**
	 * Pool of role names not yet drawn, stored without the colour prefix. Werewolves appear as
	 * "Loup-Garou" plus "1Loup-Garou" to "5Loup-Garou". This gives six distinct strings, and
	 * List.remove(Object) takes out only the first equal element, so each copy can be removed on
	 * its own.
	 */
	public static List<String> roles = new ArrayList<>();
	/**
	 * Menu names, each starting with a two-character colour code (the section sign plus one digit)
	 * that change strips off with substring(2).
	 */
	public static List<String> rolesInv = new ArrayList<>();
	public static ItemStack lg = new ItemStack(Material.PAPER);
	public static ItemMeta lgIM = lg.getItemMeta();
	public static ItemStack vpl1 = new ItemStack(Material.PAPER);
	public static ItemMeta vpl1IM = vpl1.getItemMeta();

	public static ItemStack sv1 = new ItemStack(Material.PAPER);
	public static ItemMeta sv1IM = sv1.getItemMeta();
	public static ItemStack lgb1 = new ItemStack(Material.PAPER);
	public static ItemMeta lgb1IM = lgb1.getItemMeta();
	public static ItemStack ipdl1 = new ItemStack(Material.PAPER);
	public static ItemMeta ipdl1IM = ipdl1.getItemMeta();
	public static ItemStack vovo1 = new ItemStack(Material.PAPER);
	public static ItemMeta vovo1IM = vovo1.getItemMeta();
	public static ItemStack soso1 = new ItemStack(Material.PAPER);
	public static ItemMeta soso1IM = soso1.getItemMeta();
	public static ItemStack renard1 = new ItemStack(Material.PAPER);
	public static ItemMeta renard1IM = renard1.getItemMeta();
	public static ItemStack pf1 = new ItemStack(Material.PAPER);
	public static ItemMeta pf1IM = pf1.getItemMeta();
	public static ItemStack md1 = new ItemStack(Material.PAPER);
	public static ItemMeta md1IM = md1.getItemMeta();
	public static ItemStack ancien1 = new ItemStack(Material.PAPER);
	public static ItemMeta ancien1IM = ancien1.getItemMeta();
	public static ItemStack salva1 = new ItemStack(Material.PAPER);
	public static ItemMeta salva1IM = salva1.getItemMeta();
	public static ItemStack ange1 = new ItemStack(Material.PAPER);
	public static ItemMeta ange1IM = ange1.getItemMeta();
	public static ItemStack citoyen1 = new ItemStack(Material.PAPER);
	public static ItemMeta citoyen1IM = citoyen1.getItemMeta();
	public static ItemStack trubli1 = new ItemStack(Material.PAPER);
	public static ItemMeta trubli1IM = trubli1.getItemMeta();
	public static ItemStack cupi1 = new ItemStack(Material.PAPER);
	public static ItemMeta cupi1IM = cupi1.getItemMeta();
	public static ItemStack voleur1 = new ItemStack(Material.PAPER);
	public static ItemMeta voleur1IM = voleur1.getItemMeta();
	public static ItemStack assasin1 = new ItemStack(Material.PAPER);
	public static ItemMeta assasin1IM = assasin1.getItemMeta();
	public static ItemStack es1 = new ItemStack(Material.PAPER);
	public static ItemMeta es1IM = es1.getItemMeta();
	/**
	 * Summary lines for display: a header for each camp followed by that camp's roles, with the
	 * werewolf line noting its six copies.
	 */
	public static List<String> list = new ArrayList<>();
	/**
	 * Draws one name from the pool, removes it, records the player's role and returns the drawn
	 * name unchanged. A name starting with 1 to 5 is recorded as "Loup-Garou". For example,
	 * drawing "3Loup-Garou" stores "Loup-Garou" in both maps and adds "Loup-Garou" to Composition,
	 * but still returns "3Loup-Garou", which distrib matches in its own branch.
	 */
	public static String giveRoles(Player p) {
	
		// Picks one entry uniformly at random, so an empty pool makes nextInt(0) throw
		// IllegalArgumentException; distrib stops drawing once the pool is empty. Each role is
		// handed out at most once per pool entry.
		String role = roles.get(new Random().nextInt(roles.size()));
		// Drops one entry equal to the drawn name, so the pool is one smaller for the next
		// player's draw.
		roles.remove(role);
		// The numbered copies collapse to the shared name here. The unnumbered "Loup-Garou" falls
		// through to the else branch, which stores it as drawn and so gives the same result.
		if(role.startsWith("1")) {
			rolesPlayers1.put(p.getUniqueId(), "Loup-Garou");
			rolesPlayers.put(p.getUniqueId(), "Loup-Garou");
			Composition.add("Loup-Garou");
		}else if(role.startsWith("2")) {
			rolesPlayers1.put(p.getUniqueId(), "Loup-Garou");
			rolesPlayers.put(p.getUniqueId(), "Loup-Garou");
			Composition.add("Loup-Garou");
		}else if(role.startsWith("3")) {
			rolesPlayers1.put(p.getUniqueId(), "Loup-Garou");
			rolesPlayers.put(p.getUniqueId(), "Loup-Garou");
			Composition.add("Loup-Garou");
		}else if(role.startsWith("4")) {
			rolesPlayers1.put(p.getUniqueId(), "Loup-Garou");
			rolesPlayers.put(p.getUniqueId(), "Loup-Garou");
			Composition.add("Loup-Garou");
		}else if(role.startsWith("5")) {
			rolesPlayers1.put(p.getUniqueId(), "Loup-Garou");
			rolesPlayers.put(p.getUniqueId(), "Loup-Garou");
			Composition.add("Loup-Garou");
		}else {
			rolesPlayers1.put(p.getUniqueId(), role);
			rolesPlayers.put(p.getUniqueId(), role);
			Composition.add(role);
		}
		return role;

	}



	/**
	 * Fills the three menu structures with the same twenty roles in the same order: four werewolf
	 * roles, twelve village roles and four special roles. Nothing is cleared first, so a second
	 * call appends duplicates to rolesInv and list, while the map keeps one false value per key.
	 * The pool itself is not touched, so every role starts disabled.
	 */
	public static void addRoles() {


		rolesInv.add("§4Loup-Garou");
		rolesInv.add("§4Loup-Garou Blanc");
		rolesInv.add("§4Infect Père des loups");
		rolesInv.add("§4Vilain petit loup");

		rolesInv.add("§2Simple Villageois");
		rolesInv.add("§2Voyante");
		rolesInv.add("§2Sorcière");
		rolesInv.add("§2Renard");
		rolesInv.add("§2Dictateur");
		rolesInv.add("§2Petite Fille");
		rolesInv.add("§2Ancien");
		rolesInv.add("§2Salvateur");
		rolesInv.add("§2Montreur d'ours");
		rolesInv.add("§2Ange");
		rolesInv.add("§2Trublion");
		rolesInv.add("§2Citoyen");

		rolesInv.add("§5Assassin");
		rolesInv.add("§5Enfant Sauvage");
		rolesInv.add("§5Voleur");
		rolesInv.add("§5Cupidon");


		// Display text only. The header lines here have no matching entry in rolesInv or
		// rolesInvBoolean.
		list.add("§4§lCamp des loups :");
		list.add("§cLoup-Garou (6)");
		list.add("§cLoup-Garou Blanc");
		list.add("§cInfect Père des loups");
		list.add("§cVilain petit loup");
		list.add("§2§lCamp du village :");
		list.add("§aSimple Villageois");
		list.add("§aVoyante");
		list.add("§aSorcière");
		list.add("§aRenard");
		list.add("§aDictateur");
		list.add("§aPetite Fille");
		list.add("§aAncien");
		list.add("§aSalvateur");
		list.add("§aMontreur d'ours");
		list.add("§aAnge");
		list.add("§aTrublion");
		list.add("§aCitoyen");
		list.add("§5§lRoles particuliers :");
		list.add("§dAssassin");
		list.add("§dEnfant Sauvage");
		list.add("§dVoleur");
		list.add("§dCupidon");
		// These keys must match the rolesInv strings exactly, colour code included, because change
		// looks up its argument in this map.
		rolesInvBoolean.put("§4Loup-Garou", false);
		rolesInvBoolean.put("§4Loup-Garou Blanc", false);
		rolesInvBoolean.put("§4Infect Père des loups", false);
		rolesInvBoolean.put("§4Vilain petit loup", false);
		rolesInvBoolean.put("§2Simple Villageois", false);
		rolesInvBoolean.put("§2Voyante", false);
		rolesInvBoolean.put("§2Sorcière", false);
		rolesInvBoolean.put("§2Renard", false);
		rolesInvBoolean.put("§2Dictateur", false);
		rolesInvBoolean.put("§2Petite Fille", false);
		rolesInvBoolean.put("§2Ancien", false);
		rolesInvBoolean.put("§2Salvateur", false);
		rolesInvBoolean.put("§2Montreur d'ours", false);
		rolesInvBoolean.put("§2Ange", false);
		rolesInvBoolean.put("§2Trublion", false);
		rolesInvBoolean.put("§2Citoyen", false);
		rolesInvBoolean.put("§5Assassin", false);
		rolesInvBoolean.put("§5Enfant Sauvage", false);
		rolesInvBoolean.put("§5Voleur", false);
		rolesInvBoolean.put("§5Cupidon", false);
	}

	/**
	 * Consumes one pool entry per player still in the game; the dead get none. If more players are
	 * left than there are enabled entries, those left once the pool runs out get none either.
	 */
	public static void distrib() {

		// Players are handled in Bukkit's online-player order. Each drawn player is set up
		// completely, kit and camp included, before the next draw.
		for (Player players : Bukkit.getOnlinePlayers()) {
			// Both conditions skip rather than break, so the remaining players are still visited,
			// but they get nothing.
			if (!Main.joueursenvie.contains(players.getUniqueId()) || roles.isEmpty()) continue;
			String role = giveRoles(players.getPlayer());
		    // In test mode every assignment is printed to the server console, which shows the
		    // hidden role there.
		    if(Test.modeTest) {System.out.println("[Loup-Garou] "+players.getName()+" est "+role);}

			// Each branch follows the same order: tell the player the role, give its kit or
			// effects, store the player's UUID in the role's static holder where there is one, add
			// the player to a camp set and bump the matching Win counter. Matching is
			// case-insensitive on the drawn name. A name that matches no branch gets no message or
			// kit, even though giveRoles has already recorded it.
			if (role.equalsIgnoreCase("Voyante")) {

				players.sendMessage("§9Vous êtes " + role);
				giveVoyante(players); 
				Voyante.Voyante = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();

			}else if (role.equalsIgnoreCase("Assassin")) {

				// The assassin is added to neither Village.village nor LoupGarous.Lgs;
				// Win.setAssassin is the only camp call.
				Assassin.Assassin = players.getUniqueId();
				players.sendMessage("§9Vous êtes " + role);

				giveAssasin(players);
				Win.setAssassin();

			} else if (role.equalsIgnoreCase("Loup-Garou Blanc")) {

				players.sendMessage("§9Vous êtes " + role);

				// The white werewolf joins Lgs but not PasLgb, unlike every other wolf branch, and
				// calls Win.setLgb instead of Win.addLg.
				giveLgb(players);
				LoupGarous.Lgb = players.getUniqueId();
				LoupGarous.Lgs.add(players.getUniqueId());
				Win.setLgb();
			}else if (role.equalsIgnoreCase("Loup-Garou")) {

				// The plain branch and the five numbered werewolf branches run identical steps.
				// The numbers only keep the six pool copies distinct.
				players.sendMessage("§9Vous êtes Loup-Garou");

				giveLg(players);
				LoupGarous.Lgs.add(players.getUniqueId());
				LoupGarous.PasLgb.add(players.getUniqueId());
				Win.addLg();
			}else if (role.equalsIgnoreCase("1Loup-Garou")) {
				players.sendMessage("§9Vous êtes Loup-Garou");

				giveLg(players);
				LoupGarous.Lgs.add(players.getUniqueId());
				LoupGarous.PasLgb.add(players.getUniqueId());
				Win.addLg();
			}else if (role.equalsIgnoreCase("2Loup-Garou")) {
				players.sendMessage("§9Vous êtes Loup-Garou");


				giveLg(players);
				LoupGarous.Lgs.add(players.getUniqueId());
				LoupGarous.PasLgb.add(players.getUniqueId());
				Win.addLg();
			}else if (role.equalsIgnoreCase("3Loup-Garou")) {
				players.sendMessage("§9Vous êtes Loup-Garou");

				giveLg(players);
				LoupGarous.Lgs.add(players.getUniqueId());
				LoupGarous.PasLgb.add(players.getUniqueId());
				Win.addLg();
			}else if (role.equalsIgnoreCase("4Loup-Garou")) {
				players.sendMessage("§9Vous êtes Loup-Garou");

				giveLg(players);
				LoupGarous.Lgs.add(players.getUniqueId());
				LoupGarous.PasLgb.add(players.getUniqueId());
				Win.addLg();
			}else if (role.equalsIgnoreCase("5Loup-Garou")) {
				players.sendMessage("§9Vous êtes Loup-Garou");

				giveLg(players);
				LoupGarous.Lgs.add(players.getUniqueId());
				LoupGarous.PasLgb.add(players.getUniqueId());
				Win.addLg();
			}
			else if (role.equalsIgnoreCase("Infect Père des loups")) {

				// Besides having its own UUID holder, this role counts as an ordinary wolf in Lgs,
				// PasLgb and Win.addLg.
				LoupGarous.Ipdl = players.getUniqueId();
				players.sendMessage("§9Vous êtes " + role);

				giveIpdl(players);
				LoupGarous.Lgs.add(players.getUniqueId());
				LoupGarous.PasLgb.add(players.getUniqueId());
				Win.addLg();
			}
			else if (role.equalsIgnoreCase("Vilain petit loup")) {
				LoupGarous.vpl = players.getUniqueId();
				players.sendMessage("§9Vous êtes " + role);
				// Unlike giveLg and giveIpdl, giveVpl does not add the player to
				// LoupGarous.LgSimple.
				giveVpl(players);
				LoupGarous.Lgs.add(players.getUniqueId());
				LoupGarous.PasLgb.add(players.getUniqueId());
				Win.addLg();
			}

			else if (role.equalsIgnoreCase("Sorcière")) {

				players.sendMessage("§9Vous êtes " + role);
				giveSoso(players);
				Sorciere.Soso = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Renard")) {

				players.sendMessage("§9Vous êtes " + role);
				giveRnrd(players);
				Renard.Renard = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Dictateur")) {

				players.sendMessage("§9Vous êtes " + role);
				giveDictateur(players);
				Dictateur.dictateur = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Petite Fille")) {

				players.sendMessage("§9Vous êtes " + role);
				givePf(players);
				PetiteFille.Pf = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Ancien")) {

				players.sendMessage("§9Vous êtes " + role);
				giveAncn(players);
				Ancien.Ancien = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Salvateur")) {

				players.sendMessage("§9Vous êtes " + role);
				giveSalva(players);
				Salvateur.Salvateur = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Montreur d'ours")) {

				players.sendMessage("§9Vous êtes " + role);
				giveMd(players);
				Montreurdours.md = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Ange")) {

				players.sendMessage("§9Vous êtes " + role);
				giveAnge(players);
				Ange.ange = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			
			else if (role.equalsIgnoreCase("Voleur")) {

				// The thief starts in the village set and is counted through Win.addVillage.
				players.sendMessage("§9Vous êtes " + role);
				giveVlr(players);
				Voleur.voleur = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			
			else if (role.equalsIgnoreCase("Simple Villageois")) {

				// Simple Villageois has no UUID holder, so only camp membership and the village
				// count mark this player.
				players.sendMessage("§9Vous êtes " + role);
				giveSv(players);
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Cupidon")) {

				// The Cupidon gets a second message with the love command, is placed in the
				// village set, and is counted through Win.addCouple rather than Win.addVillage.
				players.sendMessage("§9Vous êtes " + role);
				giveCpdn(players);
				players.sendMessage("§5Vous êtes le cupidon et vous devez choisir deux joueurs qui seront amoureux!§c Utilisez la commande "
						+ "/lg love <pseudo1> <pseudo2>");
				Couple.Cupidon = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addCouple();
			}
			else if (role.equalsIgnoreCase("Enfant Sauvage")) {

				players.sendMessage("§9Vous êtes " + role);
				// Enfant Sauvage starts in the village set and the village count, the same as the
				// plain village roles.
				giveEs(players);
				EnfantSauvage.Enfant = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Trublion")) {

				players.sendMessage("§9Vous êtes " + role);
				giveTrbl(players);
				Trublion.Trubli = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}
			else if (role.equalsIgnoreCase("Citoyen")) {

				players.sendMessage("§9Vous êtes " + role);
				giveCtyn(players);
				Citoyen.ctyn = players.getUniqueId();
				Village.village.add(players.getUniqueId());
				Win.addVillage();
			}

		}

	}
	/**
	 * giveDictateur, giveSv, giveCtyn, giveTrbl, giveEs, giveAnge and giveMd only send the role
	 * description. None of them gives an item or an effect.
	 */
	private static void giveDictateur(Player players) {
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous. Pour ce faire, vous avez la possibilité de flairer le joueur qui a été voté (2 fois dans la partie). Pour cela, vous devrez cliquer sur le message qui vous y invitera, entre la clôture des votes et la révélation du résultat.");
	}
	/**
	 * The only public kit method; every other give method is private.
	 */
	public static void giveSv(Player players) {
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous. Vous ne disposez d'aucun pouvoir particulier.");
	}
	private static void giveCtyn(Player players) {
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous. Pour ce faire, vous avez la possibilité de consulter les votes des joueurs 2 fois dans la partie. Pour cela, vous devrez cliquer sur le message qui vous y invitera, entre la clôture des votes et la révélation du résultat.");
	}
	private static void giveTrbl(Player players) {
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous. Pour ce faire, vous  pourrez inverser les rôles de 2 joueurs avec la commande /lg inverser <pseudo1> <pseudo2>. De plus, si vous venez à mourir, tous les joueurs encore en vie seront téléportés individullement à des endroits aléatoires de la map.");
	}
	private static void giveEs(Player players) {
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous. Vous Choisissez un modèle parmi les joueurs avec la commande /lg choisir <pseudo>. Si celui-ci meurt, vous devenez un Loups-Garou et vous devez gagner avec eux.");
	}
	/**
	 * Gives an enchanted book storing Power II and Punch I, a bow and one stack of 64 arrows. The
	 * true flag lets each stored level ignore the usual level limit.
	 */
	private static void giveCpdn(Player players) {
		ItemStack po3 = new ItemStack(Material.ENCHANTED_BOOK);
		// The cast holds because an ENCHANTED_BOOK stack's meta is an EnchantmentStorageMeta.
		// Edits to it reach the item only after setItemMeta writes the meta back.
		EnchantmentStorageMeta po3m = (EnchantmentStorageMeta) po3.getItemMeta();
		po3m.addStoredEnchant(Enchantment.ARROW_DAMAGE, 2, true);
		po3m.addStoredEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
		po3.setItemMeta(po3m);
		players.getInventory().addItem(po3);
		players.getInventory().addItem(new ItemStack(Material.ARROW, 64));
		players.getInventory().addItem(new ItemStack(Material.BOW));
		players.sendMessage("§9Votre objectif est d'éliminer les loups-garous. Pour ce faire, vous disposez d'un arc Punch I et de 64 flèches. En début de partie, vous choisissez les 2 joueur en couple avec la commande /lg love <pseudo 1> <pseudo2> (vous ne pouvez pas vous désigner). §9Vous devez gagner avec les amoureux.");
	}
	private static void giveVlr(Player players) {
		// Resistance at amplifier 0 (level I) for 999999 ticks, which is about 13.9 hours at 20
		// ticks per second (999999 / 20 / 3600). The two false flags turn off ambient display and
		// particles.
		players.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 999999, 0, false, false));
		players.sendMessage("§9Votre objectif est pour l'instant de gagner seul, vous ne faites partie d'aucun camp. Cependant, vous récupérerez le role de la première personne que vous tuerez ainsi que les pouvoirs qu'elle avait encore. §9Si cette personne était en couple , vous lui volez également son âme-soeur qui ne mourra donc pas. Vous devrez alors gagner avec votre nouveau camp. La voyante vous verra en tant que Voleur et le Renard vous pensera gentil quel que soit votre nouveau rôle.§9Pour vous aider, vous avez l'effet resistance 1 jusqu'à ce que vous voliez un rôle et vous aurez Speed 1 pendant 1 minute après votre premier kill.");
	}
	private static void giveAnge(Player players) {
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous. Pour ce faire vous disposez d'un avantage lors du vote. En effet, tous les deux votes orientés contre vous, vous gagnerez un coeur supplémentaire. §9mais Attention, vous perdrez de la vie et serez vulnérable si vous acculmulez trop votes contre vous.");
	}
	private static void giveMd(Player players) {
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous. Pour ce faire, vous disposez d'un pourboir suissant: à chaque début d'épisode, si un Loup se trouve dans un rayon de 50 blocs autour de vous, vous grognerez et tous les joueurs le voient.");
	}
	private static void giveSalva(Player players) {
		// Uses the legacy Potion API: level 1 instant health, made into a splash potion.
		// toItemStack(2) then builds one stack holding two potions.
		Potion splash = new Potion(PotionType.INSTANT_HEAL, 1);
		splash.setSplash(true);
		ItemStack instantheal = splash.toItemStack(2);

		players.getInventory().addItem(instantheal);
		players.sendMessage("§9Votre objectif est d'eliminer les Loups-Garous. Pour ce faire, vous disposez de 2 potions splash d'Instant Health I. A chaque début de journée, vous pouvez choisir un joueur (y compris vous) à qui vous conférez NoFall et Resistance pendant 20 minutes, à l'aide de la commande /lg proteger <pseudo>. Vous ne pouvez pas choisir 2 fois d'affilée le même joueur.");
	}
	private static void giveAncn(Player players) {
		players.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 999999, 0, false, false));
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous. Pour ce faire, vous disposez de l'effet Resistance I. Si vous mourrez, vous êtes téléporté ailleurs.");
	}
	private static void givePf(Player players) {
		// Night vision uses the same 999999-tick duration, alongside a stack of five TNT. Only
		// night vision is applied here; invisibility and weakness are not.
		players.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 999999, 0, false, false));
		players.getInventory().addItem(new ItemStack(Material.TNT, 5));
		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous."
				+ "Pour ce faire, vous disposez de l'effet Night Vision en permanence, ainsi que des effets Invisibility et Weakness I durant la nuit. §9Vous disposez également de 5 TNT. Au crépuscule et au milieu de la nuit, vous connaîtrez les pseudos des joueurs situés dans un rayon de 100 blocs autour de vous.");
	}
	private static void giveRnrd(Player players) {
		players.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 0, false, false));
		players.sendMessage("§9Votre objectif est d'élimer les Loups-Garous. Pour ce faire, vous disposez de l'effet Speed I. Jusqu'à 3 fois dans la partie, vous pouvez flairer un joueur qui se trouve à moins de 10 blocs de vous, avec la commande /lg flairer <pseudo>. Vous saurez ainsi si le joueur est Loup ou innocent.");
	}
	private static void giveSoso(Player players) {
		// Three potions built the same way at level 1 and all made splash: instant heal and
		// instant damage in stacks of three, and a single regeneration.
		Potion splashInstant = new Potion(PotionType.INSTANT_HEAL, 1);
		Potion splashDamage = new Potion(PotionType.INSTANT_DAMAGE, 1);

		Potion splashRegen = new Potion(PotionType.REGEN, 1);

		splashInstant.setSplash(true);
		splashDamage.setSplash(true);

		splashRegen.setSplash(true);
		ItemStack instantheal = splashInstant.toItemStack(3);
		ItemStack instantdamage = splashDamage.toItemStack(3);

		ItemStack regen = splashRegen.toItemStack(1);

		players.getInventory().addItem(instantheal);
		players.getInventory().addItem(instantdamage);
		players.getInventory().addItem(regen);
		players.sendMessage(
				"§9Votre objectif est d'éliminer les Loups-Garous. Pour ce faire, vous disposez de 3 potions splash d'Instant Health I, d'une potion splash de Régénération I et de 3 potion splash d'Instant Damage I. Vous avez le pouvoir de ressusciter un joueur mort une fois dans la partie, à l'aide de la commade /lg sauver <pseudo>.");

	}

	/**
	 * Sends the description, calls LoupGarous.sendLGS, then adds the player to
	 * LoupGarous.LgSimple. giveIpdl does the same, while giveVpl and giveLgb leave out LgSimple.
	 */
	private static void giveLg(Player players) {
		players.sendMessage("§9Votre objectif est de tuer les villageois."
				+ "Pour ce faire, vous disposez de l'effet Force I la nuit et Night Vision. §9A chaque kill, vous gagnez 1 minute de Speed I et 2 coeurs d'absorbtion pendant 2 minutes.");
		LoupGarous.sendLGS(players);
		LoupGarous.LgSimple.add(players.getUniqueId());
	}
	private static void giveVpl(Player players) {
		players.sendMessage("§9Votre objectif est de tuer les villageois."
				+ "Pour ce faire, vous disposez de l'effet Force I la nuit et Night Vision.§9 A chaque kill, vous gagnez 1 minute de Speed et 2 coeurs d'absorbtion pendant 2 minutes. Vous disposez également de l'effet Speed I la nuit, §9attetion a ne pas vous faire repérer");
		LoupGarous.sendLGS(players);

	}
	private static void giveIpdl(Player players) {
		players.sendMessage("§9Votre objectif est de tuer les villageois."
				+ "Pour ce faire, vous disposez de l'effet Force I la nuit et Night Vision.§9 A chaque kill, vous gagnez 1 minute de Speed et 2 coeurs d'absorbtion pendant 2 minutes. Une fois dans la partie, vous pouvez décider de ressusciter un joueur mort des griffes des Loups-Garous,"
				+ " §9à l'aide de la commande /lg infecter <pseudo>. Ce joueur deviendra alors un Loup-Garou, tout en gardant ses pouvoirs d'origine.");
		LoupGarous.sendLGS(players);
		LoupGarous.LgSimple.add(players.getUniqueId());

	}
	private static void giveLgb(Player players) {
		players.sendMessage("§9Votre objectif est de gagner seul."
				+ "Pour ce faire, vous disposez de l'effet Force I la nuit et Night Vision, ainsi que de 5 coeurs supplémentaires. §9A chaque kill, vous gagnez 1 minute de Speed et 2 coeurs d'absorbtion pendant 2 minutes.");
		// 30 health points is 15 hearts, five more than the default 20 points. Health is set after
		// the new maximum so the player starts at full health.
		players.setMaxHealth(30);
		players.setHealth(players.getMaxHealth());
		LoupGarous.sendLGS(players);
	}

	/**
	 * Three enchanted books, each with one stored enchantment at level III: Protection on p3,
	 * Power on po3 and Sharpness on t3. Each meta is written back before its book goes into the
	 * inventory.
	 */
	private static void giveAssasin(Player players) {
		ItemStack po3 = new ItemStack(Material.ENCHANTED_BOOK);
		ItemStack p3 = new ItemStack(Material.ENCHANTED_BOOK);
		ItemStack t3 = new ItemStack(Material.ENCHANTED_BOOK);
		EnchantmentStorageMeta po3m = (EnchantmentStorageMeta) po3.getItemMeta();
		EnchantmentStorageMeta p3m = (EnchantmentStorageMeta) p3.getItemMeta();
		EnchantmentStorageMeta t3m = (EnchantmentStorageMeta) t3.getItemMeta();
		p3m.addStoredEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
		po3m.addStoredEnchant(Enchantment.ARROW_DAMAGE, 3, true);
		t3m.addStoredEnchant(Enchantment.DAMAGE_ALL, 3, true);
		p3.setItemMeta(p3m);
		po3.setItemMeta(po3m);
		t3.setItemMeta(t3m);
		players.getInventory().addItem(p3);
		players.getInventory().addItem(po3);
		players.getInventory().addItem(t3);
		players.sendMessage(
				"§9Votre objectif est de gagner seul, vous ne faites partie d'aucun camp. Pour ce faire, vous disposez de trois livres d'enchantements §9(Power III,Protection III,Sharpness III) et de l'effet Force I (le jour).");

	}

	/**
	 * Gives four obsidian and four bookshelves after the description; no potion effect is applied
	 * here.
	 */
	private static void giveVoyante(Player players) {

		players.sendMessage("§9Votre objectif est d'éliminer les Loups-Garous, Vous disposez de l'effet Night Vision, de 4 bibliothèques et de 4 block d'obsidienne. §9A chaque début de journée, vous pourrez connaître le rôle d'un joueur à l'aide de la commande /lg voir <pseudo>");
		players.getInventory().addItem(new ItemStack(Material.OBSIDIAN, 4));
		players.getInventory().addItem(new ItemStack(Material.BOOKSHELF, 4));

	}
	/**
	 * Switches one menu role between enabled and disabled and keeps the pool in step. name must be
	 * a key added by addRoles, colour prefix included: for a missing key, get returns null and
	 * unboxing it throws NullPointerException. The pool name is name minus its first two
	 * characters, so "§2Voyante" becomes "Voyante".
	 */
	public static void change(String name) {
		if (rolesInvBoolean.get(name)) {
			rolesInvBoolean.remove(name);
			rolesInvBoolean.put(name,false);
			// The werewolf entry stands for six werewolves in the pool
			if(name.equalsIgnoreCase("§4Loup-Garou")) {
				// Each call removes one copy. If a copy has already been drawn, that call finds
				// nothing and leaves the list unchanged.
				roles.remove("Loup-Garou");
				roles.remove("1Loup-Garou");
				roles.remove("2Loup-Garou");
				roles.remove("3Loup-Garou");
				roles.remove("4Loup-Garou");
				roles.remove("5Loup-Garou");
			}else {
				// Removes one matching entry. If the role's entry has already been drawn, the pool
				// stays as it is.
				roles.remove(name.substring(2));
			}
		}else {
			rolesInvBoolean.remove(name);
			rolesInvBoolean.put(name,true);
			if(name.equalsIgnoreCase("§4Loup-Garou")) {
				// Appends all six copies, so enabling the werewolf entry grows the pool by six.
				roles.add("Loup-Garou");
				roles.add("1Loup-Garou");
				roles.add("2Loup-Garou");
				roles.add("3Loup-Garou");
				roles.add("4Loup-Garou");
				roles.add("5Loup-Garou");
			}else {
				// Appends the stripped name, so "§5Cupidon" adds "Cupidon", which is the form
				// distrib matches.
				roles.add(name.substring(2));
			}
		}
	}

}
