/*
 * Builds and drives the game-setup menus: a main Configuration chest plus sub-menus for hosts,
 * roles and scenarios, all made from shared static inventories and item stacks. The builders
 * (giveInv, giveInvScénarios, giveInvRoles, giveInvHost) relabel items from static flags held in
 * other classes, place them in fixed slots and open the menu. onClickInventory finds the menu by
 * its title and the clicked item by material or display name, cancels the click so items stay put,
 * flips or adjusts the matching flag and calls a builder again so the labels show the new state.
 * Start and stop buttons set Start.canStart and schedule StartTask. onPlayerInteract opens the
 * main menu from a named comparator and points couple compasses at the partner.
 */
package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.camps.couple.Couple;
import fr.ixrolor.lg.camps.village.Voyante;
import fr.ixrolor.lg.scenarios.DiamondLimit;
import fr.ixrolor.lg.scenarios.FinalHeal;
import fr.ixrolor.lg.scenarios.Scenarios;
import fr.ixrolor.lg.tasks.StartTask;
import fr.ixrolor.lg.utils.Composition;
import fr.ixrolor.lg.utils.Hosts;
import fr.ixrolor.lg.utils.Meetup;
import fr.ixrolor.lg.utils.PlayerDeathed;
import fr.ixrolor.lg.utils.Roles;
import fr.ixrolor.lg.utils.Start;
import fr.ixrolor.lg.utils.Test;
import fr.ixrolor.lg.utils.Troll;
import fr.ixrolor.lg.world.WorldCreateur;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered as a Bukkit listener; every member is static, so the menus and their items are one
 * shared set for the whole server rather than one per player.
 */
public class PlayerInventory implements Listener{

	/**
	 * One chest per menu; onClickInventory tells them apart only by title, so each title string
	 * must stay equal to the one compared there.
	 */
	public static Inventory inv;
	public static Inventory invScénarios;
	public static Inventory invHost;
	public static Inventory invRoles;
	public static Inventory invCompo;
	public static Inventory invcomposition;
	
	
	/**
	 * Each ItemStack is paired with the ItemMeta read from it. Bukkit's getItemMeta returns a
	 * copy, so edits to an IM field show on the item only after the matching setItemMeta call,
	 * which is why the builders relabel metas first and copy them back afterwards.
	 */
	public static ItemStack lancer;
	public static ItemMeta lancerIM;
	public static ItemStack generate;
	public static ItemMeta generateIM;
	public static ItemStack activer;
	public static ItemMeta activerIM;
	public static ItemStack désactiver;
	public static ItemMeta désactiverIM;
	public static ItemStack glass;
	public static ItemMeta glassIM;
	public static ItemStack roles;
	public static ItemMeta rolesIM;
	public static ItemStack scénarios;
	public static ItemMeta scénariosIM;
	public static ItemStack host;
	public static ItemMeta hostIM;
	public static ItemStack compo;
	public static ItemMeta compoIM;
	public static ItemStack meetup;
	public static ItemMeta meetupIM;
	public static ItemStack test;
	public static ItemMeta testIM;
	public static ItemStack coords;
	public static ItemMeta coordsIM;
	public static ItemStack fh;
	public static ItemMeta fhIM;
	public static ItemStack dl;
	public static ItemMeta dlIM;
	public static ItemStack vovoBavarde;
	public static ItemMeta vovoBavardeIM;
	public static ItemStack trollSV;
	public static ItemMeta trollSVIM;
	public static ItemStack trollAssasin;
	public static ItemMeta trollAssasinIM;
	
	/**
	 * Back button shared by the host, roles and scenarios menus; its label "§4§lRetour", which
	 * onClickInventory matches, is applied in giveInvScénarios.
	 */
	public static ItemStack retour;
	public static ItemMeta retourIM;
	
	/**
	 * Close button; giveInv labels it "§4§lQuitter" and onClickInventory closes the inventory when
	 * a barrier with that name is clicked.
	 */
	public static ItemStack quit;
	public static ItemMeta quitIM;
	
	static {
		// Runs once when the class loads. Holders are null and sizes are multiples of nine: 36
		// gives four rows, 27 gives three.
		inv = Bukkit.createInventory(null, 36, "§cConfiguration");
		invScénarios = Bukkit.createInventory(null, 27, "§5Scénarios");
		invHost = Bukkit.createInventory(null, 27, "§9Hosts");
		invRoles = Bukkit.createInventory(null, 36, "§aRoles");
		invCompo = Bukkit.createInventory(null, 36, "§3Composition");
		invcomposition = Bukkit.createInventory(null, 27, "§a§lComposition");
		
		// Only materials are fixed here; display names are set later by the builder methods, each
		// time a menu is opened.
		lancer = new ItemStack(Material.EMERALD_BLOCK);
		lancerIM = lancer.getItemMeta();
		generate = new ItemStack(Material.EMPTY_MAP);
		generateIM = generate.getItemMeta();
		activer = new ItemStack(Material.EMERALD_BLOCK);
		activerIM = activer.getItemMeta();
		désactiver = new ItemStack(Material.REDSTONE_BLOCK);
		désactiverIM = désactiver.getItemMeta();
		glass = new ItemStack(Material.STAINED_GLASS_PANE);
		glassIM = glass.getItemMeta();
		roles = new ItemStack(Material.PAPER);
		rolesIM = roles.getItemMeta();
		scénarios = new ItemStack(Material.TRIPWIRE_HOOK);
		scénariosIM = scénarios.getItemMeta();
		host = new ItemStack(Material.COMPASS);
		hostIM = host.getItemMeta();
		compo = new ItemStack(Material.BOOK);
		compoIM = compo.getItemMeta();
		meetup = new ItemStack(Material.DIAMOND_SWORD);
		meetupIM = meetup.getItemMeta();
		test = new ItemStack(Material.DIODE);
		testIM = test.getItemMeta();
		coords = new ItemStack(Material.NAME_TAG);
		coordsIM = coords.getItemMeta();
		fh = new ItemStack(Material.GOLDEN_APPLE);
		fhIM = fh.getItemMeta();
		dl = new ItemStack(Material.DIAMOND);
		dlIM = dl.getItemMeta();
		vovoBavarde = new ItemStack(Material.SIGN);
		vovoBavardeIM = vovoBavarde.getItemMeta();
		trollSV = new ItemStack(Material.GLOWSTONE_DUST);
		trollSVIM = trollSV.getItemMeta();
		trollAssasin = new ItemStack(Material.REDSTONE);
		trollAssasinIM = trollAssasin.getItemMeta();
		
		
		// retour and quit are both barriers, so clicks on them are told apart by display name, not
		// by material.
		retour = new ItemStack(Material.BARRIER);
		retourIM = retour.getItemMeta();
		
		quit = new ItemStack(Material.BARRIER);
		quitIM = quit.getItemMeta();
		
		
		}
	
	/**
	 * Refreshes every toggle label from its current flag, copies the metas back onto the shared
	 * stacks, lays out the 36-slot menu and opens it. Because inv is one shared inventory,
	 * refilling it also changes the menu for anyone who already has it open; it is also the
	 * refresh step after every toggle click.
	 */
	public static void giveInv(Player player) {
		// The filler pane's name "§2" is how onClickInventory recognises panes and blocks them
		// from being taken.
		glassIM.setDisplayName("§2");
		quitIM.setDisplayName("§4§lQuitter");
		scénariosIM.setDisplayName("§5Scénarios");
		fhIM.setDisplayName("§6FinalHeal");
		dlIM.setDisplayName("§3DiamondLimit");
		// Each toggle follows the same pattern: a false flag gives the red "Désactivé" label, a
		// true flag the green "Activé" one.
		if(!Troll.trollSv) {
		trollSVIM.setDisplayName("§bTroll SV: §cDésactivé");}else {
			trollSVIM.setDisplayName("§bTroll SV: §2Activé");
		}
		if(!Voyante.isBavarde) {
			vovoBavardeIM.setDisplayName("§bVoyante Bavarde: §cDésactivé");}else {
				vovoBavardeIM.setDisplayName("§bVoyante Bavarde: §2Activé");
			}
		if(!Composition.compoHide) {
			compoIM.setDisplayName("§bComposition caché: §cDésactivé");}else {
				compoIM.setDisplayName("§bComposition caché: §2Activé");
			}
		if(!Troll.trollAssasin) {
			trollAssasinIM.setDisplayName("§bTroll Assasin: §cDésactivé");}else {
				trollAssasinIM.setDisplayName("§bTroll Assasin: §2Activé");
			}
		if(!Test.modeTest) {
			testIM.setDisplayName("§bMode Test: §cDésactivé");}else {
				testIM.setDisplayName("§bMode Test: §2Activé");
			}
		if(!Meetup.modeMeetup) {
			meetupIM.setDisplayName("§bMode Meetup: §cDésactivé");}else {
				meetupIM.setDisplayName("§bMode Meetup: §2Activé");
			}
		rolesIM.setDisplayName("§aRoles");
		generateIM.setDisplayName("§eGénérer la map");
		
		// lancer may have been swapped for a new stack by setRun or setStop; this call gives
		// whichever stack is current the label last written to lancerIM.
		lancer.setItemMeta(lancerIM);
		quit.setItemMeta(quitIM);
		roles.setItemMeta(rolesIM);
		generate.setItemMeta(generateIM);
		trollSV.setItemMeta(trollSVIM);
		test.setItemMeta(testIM);
		meetup.setItemMeta(meetupIM);
		fh.setItemMeta(fhIM);
		dl.setItemMeta(dlIM);
		trollAssasin.setItemMeta(trollAssasinIM);
		vovoBavarde.setItemMeta(vovoBavardeIM);
		scénarios.setItemMeta(scénariosIM);
		compo.setItemMeta(compoIM);
		
		glass.setItemMeta(glassIM);
		
		
		// Top row: panes in slots 0 to 8 with the close button in the middle, slot 4.
		inv.setItem(0, glass);
		inv.setItem(4, quit);
		
		
		inv.setItem(1, glass);
		inv.setItem(2, glass);
		inv.setItem(3, glass);
		inv.setItem(5, glass);
		inv.setItem(6, glass);
		inv.setItem(7, glass);
		inv.setItem(8, glass);
		
		// Second row holds the setting buttons in slots 9 to 17, with test and meetup spilling
		// into 18 and 19; slots 20 to 26 are not touched here.
		inv.setItem(9, host);
		inv.setItem(10, roles);
		inv.setItem(11, trollSV);
		
		inv.setItem(12, trollAssasin);
		inv.setItem(13, scénarios);
		inv.setItem(14, compo);
		inv.setItem(15, vovoBavarde);
		inv.setItem(16, fh);
		inv.setItem(17, dl);
		inv.setItem(18, test);
		inv.setItem(19, meetup);

		// Bottom row: generate in slot 30, start or stop in slot 31, panes in the rest from 27 to
		// 35.
		inv.setItem(31, lancer);
		inv.setItem(30, generate);
		inv.setItem(29, glass);
		inv.setItem(28, glass);
		inv.setItem(27, glass);
		inv.setItem(32 , glass);
		inv.setItem(33 , glass);
		inv.setItem(34 , glass);
		inv.setItem(35 , glass);
		
		player.openInventory(inv);
	}
	
	/**
	 * Blocks all interaction for players who are respawning or dead, then handles two held items:
	 * the configuration comparator and the couple compass.
	 */
	@EventHandler
	public static void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack item = event.getItem();
		
		// The respawn check comes first; either match cancels the event and returns before any
		// item logic runs.
		if(PlayerRespawn.isRespawning.contains(player.getUniqueId())) {
			event.setCancelled(true); // EN RESPAWN
			return;
		}else if(PlayerDeathed.morts.contains(player.getUniqueId())) {
			event.setCancelled(true); // EN MORT
			return;
		}
		if(item != null) {
			// Both the material and the display name must match, so an ordinary comparator does
			// not open the menu; the name is compared ignoring case.
			if(item.getType() == Material.REDSTONE_COMPARATOR
					&& "§c§lConfiguration".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
				giveInv(player);
			}
			
			// Only a player listed in Couple.couple gets this. The compass is aimed at the other
			// partner's location at the moment of the click, so it goes stale until the next right
			// click. If the partner is offline the target is left as it was, but the message is
			// still sent.
			if(item.getType() == Material.COMPASS && Couple.couple.contains(player.getUniqueId())) {
				if(player.getUniqueId().equals(Couple.couple1) && Bukkit.getPlayer(Couple.couple2) != null) {
					player.setCompassTarget(Bukkit.getPlayer(Couple.couple2).getLocation());
				}else if(player.getUniqueId().equals(Couple.couple2) && Bukkit.getPlayer(Couple.couple1) != null) {
					player.setCompassTarget(Bukkit.getPlayer(Couple.couple1).getLocation());
				}
				player.sendMessage("§aVotre bousolle pointe vers votre amoureux clic droit pour actualiser!");
				
			}
		}
		
		
	
	}
	
	/**
	 * Handles clicks in every inventory. Generic buttons (close, back, panes, the host item) are
	 * checked first, then the click is dispatched by inventory title and finally by material or
	 * display name. Materials are reused across menus (DIAMOND, REDSTONE, BOOK, SIGN,
	 * GOLDEN_APPLE), which is why the title decides first.
	 */
	@EventHandler
	public static void onClickInventory(InventoryClickEvent event) {
		Inventory clickedInv = event.getInventory();
		Player player = (Player)event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		if(item != null) {
			// Players with a stored death location have the click cancelled, but the checks below
			// still run for them.
			if(PlayerDeath.deathLocations.containsKey(player)) {
				event.setCancelled(true);
			}
			// Empty slots are AIR; only real items go through the menu logic, while AIR clicks
			// fall to the separate player-inventory check at the end.
			if(!item.getType().equals(Material.AIR)) {
				// These generic checks run in every inventory, and they are not exclusive with the
				// title dispatch below, which also runs for the same click.
				if(item.getType() == Material.BARRIER && "§4§lQuitter".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
					event.setCancelled(true);
					player.closeInventory();
				}else if(item.getType() == Material.BARRIER && "§4§lRetour".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
					// Back reopens the main menu only for operators and hosts; anyone else just
					// has the inventory closed.
					if(player.isOp() || Hosts.isHost(player)) {
					event.setCancelled(true);
					giveInv(player);
					}else {
						event.setCancelled(true);
						player.closeInventory();
					}
				}else if(item.getType() == Material.STAINED_GLASS_PANE && "§2".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
					event.setCancelled(true);
				}else if(item.equals(Hosts.host)) {
					event.setCancelled(true);
					giveInv(player);
				}
				
				// Main Configuration menu. Each branch cancels the click so the button stays in
				// its slot and then acts on the material clicked.
				if(clickedInv.getName().equalsIgnoreCase("§cConfiguration")) {
					if(item.getType() == Material.EMERALD_BLOCK) {
						// Start needs the online player count to be at most the number of entries
						// in Roles.roles: with 12 roles, 10 or 12 players pass and 13 fail. The
						// map must also have been generated.
						if(Bukkit.getOnlinePlayers().size() <= Roles.roles.size()) {
						if(WorldCreateur.isGenerate()) {
							event.setCancelled(true);
							player.closeInventory();
							Bukkit.broadcastMessage("§2[Info] §cLancement de la partie.");
							Start.canStart = true;
							StartTask task = new StartTask(Main.getInstance());
							// First run after 20 ticks, then again every 20 ticks, which is about
							// once a second at the normal 20 ticks per second.
							task.runTaskTimer(Main.getInstance(), 20L, 20L);
							// setStop swaps slot 31 to a red stop button and reopens the menu, so
							// the host lands back in it right after the close above.
							setStop(player);
						}else{
							event.setCancelled(true);
							player.closeInventory();
							player.sendMessage("§c§lErreur: §cVous ne pouvez pas lancer la partie si la map n'est pas généré !");
						}
						}else {
							event.setCancelled(true);
							player.closeInventory();
							player.sendMessage("§c§lErreur: §cVous ne pouvez pas lancer la partie si il n'y a pas asser de rôles !");
						}
					}else if(item.getType() ==  Material.REDSTONE_BLOCK) {
						event.setCancelled(true);
						player.closeInventory();
						Bukkit.broadcastMessage("§2[Info] §cArret de la partie.");
						Start.canStart = false;
						setRun(player);
					}else if(item.getType() == Material.DIAMOND) {
						event.setCancelled(true);
						DiamondLimit.sendInv(player);
					}else if(item.getType() == Material.TRIPWIRE_HOOK) {
						event.setCancelled(true);
						giveInvScénarios(player);
					}else if(item.getType() == Material.GOLDEN_APPLE) {
						event.setCancelled(true);
						FinalHeal.sendInv(player);
						
					}else if(item.getType() == Material.COMPASS) {
						event.setCancelled(true);
						giveInvHost(player);
					}else if(item.getType() == Material.EMPTY_MAP) {
						event.setCancelled(true);
						if(!WorldCreateur.isGenerate()) {
						for(Player players : Bukkit.getOnlinePlayers()) {
							sendActionbar(players, "§aGénération de la map ..");
						}
						WorldCreateur.createWorld();
						for(Player players : Bukkit.getOnlinePlayers()) {
							sendActionbar(players, "§aLa map a bien été généré !");
						}
						}else {
							player.closeInventory();
							player.sendMessage("§c§lErreur:§c La map est déjà généré !");
						}
						event.setCancelled(true);
					}else if(item.getType() == Material.GLOWSTONE_DUST ) {
						event.setCancelled(true);
						if(Troll.trollAssasin) {
							player.closeInventory();
							player.sendMessage("§cErreur: Vous ne pouvez pas activer le Troll Sv si le Troll Assasin est activé!");
						}else {
						
						if(!Troll.trollSv) {
							Troll.trollSv = true;
							giveInv(player);
						}else {
							Troll.trollSv = false;
							giveInv(player);
						}
						
						}
					}else if(item.getType() == Material.REDSTONE) {
						event.setCancelled(true);
						if(Troll.trollSv) {
							player.closeInventory();
							player.sendMessage("§cErreur: Vous ne pouvez pas activer le Troll Assasin si le Troll SV est activé!");
						}else {
						if(!Troll.trollAssasin ) {
							Troll.trollAssasin = true;
							giveInv(player);
						}else {
							Troll.trollAssasin = false;
							giveInv(player);
						}
						}
					}else if(item.getType() == Material.BOOK  ) {
						event.setCancelled(true);
							
								if(!Composition.compoHide) {
									Composition.compoHide = true;
									giveInv(player);
								}else {
									Composition.compoHide = false;
									giveInv(player);
								}
					}else if(item.getType() == Material.SIGN ) {
						event.setCancelled(true);
					
						
						if(!Voyante.isBavarde) {
							Voyante.isBavarde = true;
							giveInv(player);
						}else {
							Voyante.isBavarde = false;
							giveInv(player);
						}
					
					}else if(item.getType() == Material.DIODE) {
						event.setCancelled(true);
					
						if(!Test.modeTest) {
							Test.modeTest = true;
							giveInv(player);
						}else {
							Test.modeTest = false;
							giveInv(player);
						}
					}else if(item.getType() == Material.DIAMOND_SWORD) {
						event.setCancelled(true);
					
						if(!Meetup.modeMeetup) {
							Meetup.modeMeetup = true;
							giveInv(player);
						}else {
							Meetup.modeMeetup = false;
							giveInv(player);
						}
					}else if(item.getType() == Material.PAPER) {
						player.openInventory(invRoles);
						event.setCancelled(true);
					}
				}else if(clickedInv.getName().equalsIgnoreCase("§aRoles")) {
					if(Hosts.isHost(player)){
					// Role entries are stained clay named after the role. The display name is
					// passed to Roles.change, and the menu is then rebuilt so the entry's colour
					// and status lore follow the new state.
					if(item.getType() == Material.STAINED_CLAY) {
						event.setCancelled(true);
						Roles.change(item.getItemMeta().getDisplayName());
						giveInvRoles(player);
					}}else {
						event.setCancelled(true);
					}
				}else if(clickedInv.getName().equalsIgnoreCase("§6FinalHeal")) {
					// This check stands alone, outside the chain below, so after it runs the
					// display-name chain is still tested for the same item.
					if(item.getType() == Material.FISHING_ROD) {
						event.setCancelled(true);
						if(!FinalHeal.canRemakeBoolean) {
							FinalHeal.canRemakeBoolean = true;
							FinalHeal.sendInv(player);
						}else {
							FinalHeal.canRemakeBoolean = false;
							FinalHeal.sendInv(player);
						}
					}
					
					// The book is an information item and is only locked in place. The number
					// buttons are recognised by display name alone, whatever their material.
					if(item.getType() == Material.BOOK) {
						event.setCancelled(true);
					}else if("§c§l-1".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						FinalHeal.time -= 60;
						FinalHeal.sendInv(player);
					}else if("§a§l+1".equalsIgnoreCase(item.getItemMeta().getDisplayName())){
						event.setCancelled(true);
						FinalHeal.time += 60;
						FinalHeal.sendInv(player);
					}else if("§c§l-5".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						FinalHeal.time -= 60*5;
						FinalHeal.sendInv(player);
			
					}else if("§a§l+5".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						FinalHeal.time += 60*5;
						FinalHeal.sendInv(player);
					}else if("§c§l-10".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						FinalHeal.time -= 60*10;
						FinalHeal.sendInv(player);
					}else if("§a§l+10".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						FinalHeal.time += 60*10;
						FinalHeal.sendInv(player);
					}
					
					
				}else if(clickedInv.getName().equalsIgnoreCase("§3DiamondLimit")) {
					if(item.getType() == Material.COMPASS) {
						event.setCancelled(true);
						DiamondLimit.DiamondLimit = 17;
						DiamondLimit.sendInv(player);
					}
					if(item.getType() == Material.BOOK) {
						event.setCancelled(true);
					}else if("§c§l-1".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						DiamondLimit.DiamondLimit--;
						DiamondLimit.sendInv(player);
					}else if("§a§l+1".equalsIgnoreCase(item.getItemMeta().getDisplayName())){
						event.setCancelled(true);
						DiamondLimit.DiamondLimit++;
						DiamondLimit.sendInv(player);
					}else if("§c§l-5".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						DiamondLimit.DiamondLimit -= 5;
						DiamondLimit.sendInv(player);
			
					}else if("§a§l+5".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						DiamondLimit.DiamondLimit += 5;
						DiamondLimit.sendInv(player);
					}else if("§c§l-10".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						DiamondLimit.DiamondLimit -= 10;
						DiamondLimit.sendInv(player);
					}else if("§a§l+10".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						event.setCancelled(true);
						DiamondLimit.DiamondLimit += 10;
						DiamondLimit.sendInv(player);
					}
					
					
				}else if(clickedInv.getName().equalsIgnoreCase("§5Scénarios")) {
					// Hosts only; the else branch that belongs to this check is the cancel further
					// down, so a non-host's click in this menu is blocked.
					if(Hosts.isHost(player)){
					if(item.getType() == Material.COAL) {
						event.setCancelled(true);
						if(!Scenarios.cutclean) {
							Scenarios.cutclean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.cutclean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType()==Material.DIAMOND) {
						event.setCancelled(true);
						if(!Scenarios.diamondlimitBoolean) {
							Scenarios.diamondlimitBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.diamondlimitBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType()==Material.REDSTONE) {
						event.setCancelled(true);
						if(!Scenarios.bloodDiamondBoolean) {
							Scenarios.bloodDiamondBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.bloodDiamondBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType()== Material.FLINT_AND_STEEL) {
						event.setCancelled(true);
						if(!Scenarios.fireLessBoolean) {
							Scenarios.fireLessBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.fireLessBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType()== Material.GOLDEN_APPLE) {
						event.setCancelled(true);
						if(!Scenarios.finalHealBoolean) {
							Scenarios.finalHealBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.finalHealBoolean= false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.NAME_TAG) {
						event.setCancelled(true);
						if(!Scenarios.noCoordsBoolean) {
							Scenarios.noCoordsBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.noCoordsBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.LOG) {
						event.setCancelled(true);
						if(!Scenarios.timberBoolean) {
							Scenarios.timberBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.timberBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.FISHING_ROD) {
						event.setCancelled(true);
						if(!Scenarios.rodLessBoolean) {
							Scenarios.rodLessBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.rodLessBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.BOW) {
						event.setCancelled(true);
						if(!Scenarios.bowLessBoolean) {
							Scenarios.bowLessBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.bowLessBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.ARROW) {
						event.setCancelled(true);
						if(!Scenarios.longShotBoolean) {
							Scenarios.longShotBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.longShotBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.ANVIL) {
						event.setCancelled(true);
						if(!Scenarios.noAnvilBoolean) {
							Scenarios.noAnvilBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.noAnvilBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.SIGN) {
						event.setCancelled(true);
						if(!Scenarios.noChatBoolean) {
							Scenarios.noChatBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.noChatBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.PAINTING) {
						event.setCancelled(true);
						if(!Scenarios.anonymeChatBoolean) {
							Scenarios.anonymeChatBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.anonymeChatBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.DIAMOND_BOOTS) {
						event.setCancelled(true);
						if(!Scenarios.noFallBoolean) {
							Scenarios.noFallBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.noFallBoolean = false;
							giveInvScénarios(player);
						}
					}else if(item.getType() == Material.BAKED_POTATO) {
						event.setCancelled(true);
						if(!Scenarios.noFoodBoolean) {
							Scenarios.noFoodBoolean = true;
							giveInvScénarios(player);
						}else {
							Scenarios.noFoodBoolean = false;
							giveInvScénarios(player);
						}
					}
					
				}else {
				
					// Reached when someone who is not a host clicks in the Scénarios menu.
					event.setCancelled(true);
				}}else if(clickedInv instanceof org.bukkit.inventory.PlayerInventory && ((org.bukkit.inventory.PlayerInventory) clickedInv).getHolder() != player) {
					// Another player's inventory, opened with /inv, is only looked at.
					event.setCancelled(true);
				}
					
				
			}
			// Returning here after a non-null item only ends the handler early; the method has
			// nothing after this block.
			return;
		}
	}

	
	/**
	 * Rebuilds the hosts menu from Hosts.hosts on every open: panes in the top row, the back
	 * button in slot 4, then one item per host. Each UUID in Hosts.hosts must belong to an online
	 * player, because getName is called on the lookup result.
	 */
	private static void giveInvHost(Player player) {
		invHost.clear();
		
		invHost.setItem(0, glass);
		invHost.setItem(1, glass);
		invHost.setItem(2, glass);
		invHost.setItem(3, glass);
		invHost.setItem(5, glass);
		invHost.setItem(6, glass);
		invHost.setItem(7, glass);
		invHost.setItem(8, glass);
		
		invHost.setItem(4, retour);
		
		for(UUID hosts : Hosts.hosts) {
			Player players = Bukkit.getPlayer(hosts);
			String playerName = players.getName();
			
			ItemStack item = new ItemStack(Material.EMERALD);
			ItemMeta itemM = item.getItemMeta();
			
			// Operators are listed as the main host with an emerald; any other host is a co-host
			// shown as a diamond.
			if(players.isOp()) {
				itemM.setDisplayName("§a§l"+playerName);
				itemM.setLore(Arrays.asList("§a§lHost principal"));
				item.setType(Material.EMERALD);
			}else {
				itemM.setDisplayName("§3§l"+playerName);
				itemM.setLore(Arrays.asList("§3§lCo-Host"));
				item.setType(Material.DIAMOND);
			}
			
			
			item.setItemMeta(itemM);
			
			
			// addItem fills the first free slot; since slots 0 to 8 are already taken, hosts are
			// listed from slot 9 onwards in the order Hosts.hosts is iterated.
			invHost.addItem(item);
		}
		
		player.openInventory(invHost);
	}
	
	
	/**
	 * Rebuilds the roles menu from Roles.rolesInv and opens it; onClickInventory calls this after
	 * each toggle so the on and off look follows the change.
	 */
	private static void giveInvRoles(Player player) {
		invRoles.clear();
		
		invRoles.setItem(0, glass);
		invRoles.setItem(1, glass);
		invRoles.setItem(2, glass);
		invRoles.setItem(3, glass);
		invRoles.setItem(5, glass);
		invRoles.setItem(6, glass);
		invRoles.setItem(7, glass);
		invRoles.setItem(8, glass);
		
		invRoles.setItem(4, retour);
		
		
		// Every name in Roles.rolesInv needs an entry in Roles.rolesInvBoolean, because the
		// Boolean is unboxed in the if below.
		for(String roles : Roles.rolesInv) {
			ItemStack item = new ItemStack(Material.STAINED_CLAY, -1, (short) 14);
			ItemMeta itemM = item.getItemMeta();
			itemM.setDisplayName(roles);
			// The clay's data value marks the state, 5 for on and 14 for off, alongside the ON or
			// OFF lore; the display name stays the bare role name so Roles.change can look it up.
			if(Roles.rolesInvBoolean.get(roles)) {
				itemM.setLore(Arrays.asList(" ","§3Statu: §2§lON", "§6 "));
				item.setDurability((short) 5);
				item.setAmount(1);
			}else {
				itemM.setLore(Arrays.asList( " ", "§3Statu: §4§lOFF","§6 "));
				item.setDurability((short) 14);
				item.setAmount(-1);
			}
			item.setItemMeta(itemM);
			invRoles.addItem(item);
		}
		// The inventory is updated for the player both before and after opening the menu.
		player.updateInventory();
		player.openInventory(invRoles);
		player.updateInventory();
	}
	
	/**
	 * Relabels the scenario items owned by Scenarios from their flags, copies the metas back, lays
	 * them out in slots 9 to 23 under a pane row with the back button, and opens the menu.
	 */
	private static void giveInvScénarios(Player player) {
		// The back button gets its name here, and giveInvHost and giveInvRoles place the same
		// shared stack.
		retourIM.setDisplayName("§4§lRetour");
		
		if(!Scenarios.cutclean) {
			Scenarios.cutCleanIM.setDisplayName("§5CutClean: §4Désactivé");
		}else {
			Scenarios.cutCleanIM.setDisplayName("§5CutClean: §2Activé");
		}
		
		// The DiamondLimit lore shows the current limit in both states; with the default of 17 the
		// middle line reads "§3DiamondLimit : §b17".
		if(!Scenarios.diamondlimitBoolean) {
			Scenarios.diamondlimitIM.setDisplayName("§5DiamondLimit: §4Désactivé");
			Scenarios.diamondlimitIM.setLore(Arrays.asList("§6", "§3DiamondLimit : §b"+DiamondLimit.DiamondLimit, "§6"));
		}else {
			Scenarios.diamondlimitIM.setDisplayName("§5DiamondLimit: §2Activé");
			Scenarios.diamondlimitIM.setLore(Arrays.asList("", "§3DiamondLimit : §b"+DiamondLimit.DiamondLimit, ""));
		}
		
		if(!Scenarios.bloodDiamondBoolean) {
			Scenarios.bloodDiamondIM.setDisplayName("§5BloodDiamond: §4Désactivé");
		}else {
			Scenarios.bloodDiamondIM.setDisplayName("§5BloodDiamond: §2Activé");
		}
		
		if(!Scenarios.fireLessBoolean) {
			Scenarios.fireLessIM.setDisplayName("§5FireLess: §4Désactivé");
		}else {
			Scenarios.fireLessIM.setDisplayName("§5FireLess: §2Activé");
		}
		
		// FinalHeal shows FinalHeal.getTime() in its lore whether the scenario is on or off, so
		// changes made in the FinalHeal menu are visible here.
		if(!Scenarios.finalHealBoolean) {
			Scenarios.finalHealIM.setDisplayName("§5FinalHeal: §4Désactivé");
			Scenarios.finalHealIM.setLore(Arrays.asList("§6", "§3Temp : §b"+FinalHeal.getTime(), "§6"));
		}else {
			Scenarios.finalHealIM.setDisplayName("§5FinalHeal: §2Activé");
			Scenarios.finalHealIM.setLore(Arrays.asList("§6", "§3Temp : §b"+FinalHeal.getTime(), "§6"));
		}
		
		if(!Scenarios.noCoordsBoolean) {
			Scenarios.noCoordsIM.setDisplayName("§5NoCoords: §4Désactivé");
		}else {
			Scenarios.noCoordsIM.setDisplayName("§5NoCoords: §2Activé");
		}
		
		if(!Scenarios.noAnvilBoolean) {
			Scenarios.noAnvilIM.setDisplayName("§5NoAnvil: §4Désactivé");
		}else {
			Scenarios.noAnvilIM.setDisplayName("§5NoAnvil: §2Activé");
		}

		if(!Scenarios.noFallBoolean) {
			Scenarios.noFallIM.setDisplayName("§5NoFall: §4Désactivé");
		}else {
			Scenarios.noFallIM.setDisplayName("§5NoFall: §2Activé");
		}
		
		if(!Scenarios.noChatBoolean) {
			Scenarios.noChatIM.setDisplayName("§5NoChat: §4Désactivé");
		}else {
			Scenarios.noChatIM.setDisplayName("§5NoChat: §2Activé");
		}

		if(!Scenarios.noFoodBoolean) {
			Scenarios.noFoodIM.setDisplayName("§5BurgerKing (NoFood): §4Désactivé");
		}else {
			Scenarios.noFoodIM.setDisplayName("§5BurgerKing (NoFood): §2Activé");
		}
		
		if(!Scenarios.anonymeChatBoolean) {
			Scenarios.anonymeChatIM.setDisplayName("§5AnonymeChat: §4Désactivé");
		}else {
			Scenarios.anonymeChatIM.setDisplayName("§5AnonymeChat: §2Activé");
		}
		
		if(!Scenarios.timberBoolean) {
			Scenarios.timberIM.setDisplayName("§5Timber: §4Désactivé");
		}else {
			Scenarios.timberIM.setDisplayName("§5Timber: §2Activé");
		}
		
		if(!Scenarios.bowLessBoolean) {
			Scenarios.bowLessIM.setDisplayName("§5No Bow: §4Désactivé");
		}else {
			Scenarios.bowLessIM.setDisplayName("§5No Bow: §2Activé");
		}
		
		if(!Scenarios.rodLessBoolean) {
			Scenarios.rodLessIM.setDisplayName("§5RodLess: §4Désactivé");
		}else {
			Scenarios.rodLessIM.setDisplayName("§5RodLess: §2Activé");
		}
		
		if(!Scenarios.longShotBoolean) {
			Scenarios.longShotIM.setDisplayName("§5LongShot: §4Désactivé");
		}else {
			Scenarios.longShotIM.setDisplayName("§5LongShot: §2Activé");
		}
		
		// As in giveInv, the metas only take effect once copied back, so this block must stay
		// after all the label changes above.
		retour.setItemMeta(retourIM);
		
		Scenarios.cutClean.setItemMeta(Scenarios.cutCleanIM);
		Scenarios.timber.setItemMeta(Scenarios.timberIM);
		Scenarios.anonymeChat.setItemMeta(Scenarios.anonymeChatIM);
		Scenarios.finalHeal.setItemMeta(Scenarios.finalHealIM);
		Scenarios.longShot.setItemMeta(Scenarios.longShotIM);
		Scenarios.noCoords.setItemMeta(Scenarios.noCoordsIM);
		Scenarios.noFall.setItemMeta(Scenarios.noFallIM);
		Scenarios.noChat.setItemMeta(Scenarios.noChatIM);
		Scenarios.noFood.setItemMeta(Scenarios.noFoodIM);
		Scenarios.noAnvil.setItemMeta(Scenarios.noAnvilIM);
		Scenarios.bowLess.setItemMeta(Scenarios.bowLessIM);
		Scenarios.rodLess.setItemMeta(Scenarios.rodLessIM);
		Scenarios.diamondlimit.setItemMeta(Scenarios.diamondlimitIM);
		Scenarios.bloodDiamond.setItemMeta(Scenarios.bloodDiamondIM);
		Scenarios.fireLess.setItemMeta(Scenarios.fireLessIM);
		
		// The slot order here sets where each scenario appears; clicks are matched by material,
		// not by slot, so moving an item does not change its handling.
		invScénarios.setItem(0, glass);
		
		invScénarios.setItem(4, retour);

		
		invScénarios.setItem(1, glass);
		invScénarios.setItem(2, glass);
		invScénarios.setItem(3, glass);
		invScénarios.setItem(5, glass);
		invScénarios.setItem(6, glass);
		invScénarios.setItem(7, glass);
		invScénarios.setItem(8, glass);
		
		invScénarios.setItem(9, Scenarios.cutClean);
		invScénarios.setItem(10, Scenarios.diamondlimit);
		invScénarios.setItem(11, Scenarios.fireLess);
		invScénarios.setItem(12, Scenarios.finalHeal);
		invScénarios.setItem(13, Scenarios.bloodDiamond);
		invScénarios.setItem(14, Scenarios.timber);
		invScénarios.setItem(15, Scenarios.anonymeChat);
		invScénarios.setItem(16, Scenarios.rodLess);
		invScénarios.setItem(17, Scenarios.bowLess);
		invScénarios.setItem(18, Scenarios.longShot);
		invScénarios.setItem(19, Scenarios.noAnvil);
		invScénarios.setItem(20, Scenarios.noFall);
		invScénarios.setItem(21, Scenarios.noCoords);
		invScénarios.setItem(22, Scenarios.noFood);
		invScénarios.setItem(23, Scenarios.noChat);
		
		player.openInventory(invScénarios);
	}
	
/**
 * Puts the menu back in its pre-game state: a fresh green start stack, canStart false, then a
 * reopen so slot 31 shows it.
 */
private static void setRun(Player player) {
		
		lancer = new ItemStack(Material.EMERALD_BLOCK);
		Start.canStart = false;
		lancerIM.setDisplayName("§2Lancer la partie");
		giveInv(player);
	}
	
	/**
	 * Switches slot 31 to a red stop stack. A new stack is needed because the clicks are told
	 * apart by material, REDSTONE_BLOCK meaning stop; giveInv then copies lancerIM onto it.
	 */
	private static void setStop(Player player) {
		
		lancer = new ItemStack(Material.REDSTONE_BLOCK);
		Start.canStart = true;
		
		lancerIM.setDisplayName("§4Arreter la partie!");
		giveInv(player);
	}
	
	/**
	 * Shows a short line in the action bar by sending a raw chat packet for this server's protocol
	 * version.
	 */
	public static void sendActionbar(Player p, String message) {
		// '&' colour codes are turned into '§' codes and the text is wrapped as a JSON component;
		// for example "&aHi" becomes {"text": "§aHi"}. The message goes into the JSON as is.
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', message) + "\"}");
		        // Chat position 2 is the action bar above the hotbar, not the chat box; the packet
		        // is sent straight through the player's connection.
		        PacketPlayOutChat bar = new PacketPlayOutChat(icbc, (byte) 2);
		        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(bar);
	}
	
}
