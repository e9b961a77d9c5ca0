/*
 * Builds the labels and slot layout of four shared menus: the role toggle menu, the composition
 * list, the main settings menu and the scenario menu. Each label is read from shared flags and
 * values at the moment of the call, so the method must run again after any toggle before the items
 * show the new state. Names and lore are first written to ItemMeta objects, then applied to their
 * stacks with setItemMeta, and only then are the stacks placed in slots. The role and composition
 * menus are cleared and refilled with addItem, while the main and scenario menus put each item in
 * a fixed slot with setItem.
 */
package fr.ixrolor.lg.utils;

import fr.ixrolor.lg.camps.village.Voyante;
import fr.ixrolor.lg.events.players.PlayerInventory;
import fr.ixrolor.lg.scenarios.DiamondLimit;
import fr.ixrolor.lg.scenarios.FinalHeal;
import fr.ixrolor.lg.scenarios.Scenarios;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Metas { 
	
	
	/**
	 * Takes no input and returns nothing. All of its effects land on static fields of
	 * PlayerInventory and Scenarios.
	 */
	public static void setMetas() { 
		
		// A name made only of a colour code shows as empty text, so the glass fillers carry no
		// visible title.
		PlayerInventory.glassIM.setDisplayName("§2");
		PlayerInventory.retourIM.setDisplayName("§4§lRetour");
		
		PlayerInventory.glass.setItemMeta(PlayerInventory.glassIM);
		
		PlayerInventory.retour.setItemMeta(PlayerInventory.retourIM);
		
		// Clearing first makes the role items refill from slot 9 on each call, instead of adding
		// after the copies left by an earlier call.
		PlayerInventory.invRoles.clear();
		// Slots 0 to 8 form the top row, with glass in every slot except 4, which holds the back
		// item.
		PlayerInventory.invRoles.setItem(0, PlayerInventory.glass); 
		PlayerInventory.invRoles.setItem(1, PlayerInventory.glass); 
		PlayerInventory.invRoles.setItem(2, PlayerInventory.glass); 
		PlayerInventory.invRoles.setItem(3, PlayerInventory.glass); 
		PlayerInventory.invRoles.setItem(5, PlayerInventory.glass); 
		PlayerInventory.invRoles.setItem(6, PlayerInventory.glass); 
		PlayerInventory.invRoles.setItem(7, PlayerInventory.glass); 
		PlayerInventory.invRoles.setItem(8, PlayerInventory.glass); 
		PlayerInventory.invRoles.setItem(4, PlayerInventory.retour);
		
		// addItem fills the first free slot, so role items start at slot 9 in rolesInv order.
		for(String roles : Roles.rolesInv) { 
			
			// Each item starts with durability 14 and is then given 5 (green) for ON or 14 (red)
			// for OFF, together with an amount of 1 or -1.
			ItemStack item = new ItemStack(Material.STAINED_CLAY, -1 , (short) 14);
			ItemMeta itemM = item.getItemMeta(); 
			
			itemM.setDisplayName(roles); 
			// Roles.rolesInvBoolean needs an entry for every name in Roles.rolesInv, because a
			// missing key returns null and unboxing it throws.
			if(Roles.rolesInvBoolean.get(roles)) { 
				
				itemM.setLore(Arrays.asList(" ", "§3Statu: §2§lON", "§6 "));
				item.setDurability((short) 5);
				item.setAmount(1);
				
			}else {
				itemM.setLore(Arrays.asList(" ", "§3Statu: §4§lOFF", "§6 ")); 
				item.setDurability((short) 14);
				item.setAmount(-1);
			}
			item.setItemMeta(itemM);
			
			// With two roles, the first lands in slot 9 and the second in slot 10.
			PlayerInventory.invRoles.addItem(item); 
			
		}
		
		// Like the role items, these are appended with addItem to the emptied menu.
		PlayerInventory.invcomposition.clear();
		// The composition menu was just emptied, so the papers start at slot 0. addItem merges an
		// item into a similar stack, so two equal names here show as one paper of amount 2 rather
		// than two slots.
		for(String roles : Roles.list) { 
			
			ItemStack item = new ItemStack(Material.PAPER); 
			ItemMeta itemM = item.getItemMeta(); 
			
			itemM.setDisplayName("§5" + roles); 
			
			item.setItemMeta(itemM); 
			
			PlayerInventory.invcomposition.addItem(item);
			
		}
		
		
		
		// Main-menu labels come first as fixed names. Then each toggle reads Activé or Désactivé
		// according to its flag as it stands now.
		PlayerInventory.lancerIM.setDisplayName("§2Lancer la partie");
		// The glass gets the same name again, and its meta is reapplied before it is placed in the
		// main menu.
		PlayerInventory.glassIM.setDisplayName("§2");
		PlayerInventory.quitIM.setDisplayName("§4§lQuitter");
		PlayerInventory.scénariosIM.setDisplayName("§5Scénarios");
		PlayerInventory.fhIM.setDisplayName("§6FinalHeal");
		PlayerInventory.dlIM.setDisplayName("§3DiamondLimit");
		
		// For example, with Troll.trollSv true the item reads Troll SV: Activé. The five toggles
		// below follow the same pattern.
		if(!Troll.trollSv) 
			PlayerInventory.trollSVIM.setDisplayName("§bTroll SV: §cDésactivé");
		else
			PlayerInventory.trollSVIM.setDisplayName("§bTroll SV: §2Activé");
		
		if(!Voyante.isBavarde) 
			PlayerInventory.vovoBavardeIM.setDisplayName("§bVoyante Bavarde: §cDésactivé");
		else
			PlayerInventory.vovoBavardeIM.setDisplayName("§bVoyante Bavarde: §2Activé");
		
		if(!Composition.compoHide)
			PlayerInventory.compoIM.setDisplayName("§bComposition caché: §cDésactivé");
		else 
			PlayerInventory.compoIM.setDisplayName("§bComposition caché: §2Activé");
		
		if(!Troll.trollAssasin) 
			PlayerInventory.trollAssasinIM.setDisplayName("§bTroll Assassin: §cDésactivé");
		else 
			PlayerInventory.trollAssasinIM.setDisplayName("§bTroll Assassin: §2Activé");
		
		if(!Test.modeTest)
			PlayerInventory.testIM.setDisplayName("§bMode Test: §cDésactivé");
		else 
			PlayerInventory.testIM.setDisplayName("§bMode Test: §2Activé");
		
		if(!Meetup.modeMeetup) 
			PlayerInventory.meetupIM.setDisplayName("§bMode Meetup: §cDésactivé");
		else 
			PlayerInventory.meetupIM.setDisplayName("§bMode Meetup: §2Activé");
		
		PlayerInventory.rolesIM.setDisplayName("§aRoles");
		PlayerInventory.hostIM.setDisplayName("§9Hosts");
		

		// Every main-menu stack gets its meta here, before any setItem call, so the placed items
		// carry the names set above.
		PlayerInventory.lancer.setItemMeta(PlayerInventory.lancerIM);
		PlayerInventory.quit.setItemMeta(PlayerInventory.quitIM);
		PlayerInventory.trollSV.setItemMeta(PlayerInventory.trollSVIM);
		PlayerInventory.test.setItemMeta(PlayerInventory.testIM);
		PlayerInventory.meetup.setItemMeta(PlayerInventory.meetupIM);
		PlayerInventory.fh.setItemMeta(PlayerInventory.fhIM);
		PlayerInventory.dl.setItemMeta(PlayerInventory.dlIM);
		PlayerInventory.host.setItemMeta(PlayerInventory.hostIM);
		PlayerInventory.trollAssasin.setItemMeta(PlayerInventory.trollAssasinIM);
		PlayerInventory.vovoBavarde.setItemMeta(PlayerInventory.vovoBavardeIM);
		PlayerInventory.scénarios.setItemMeta(PlayerInventory.scénariosIM);
		PlayerInventory.compo.setItemMeta(PlayerInventory.compoIM);
		PlayerInventory.glass.setItemMeta(PlayerInventory.glassIM);
		// The top row matches the other menus, with the quit item in slot 4 instead of a back
		// item.
		PlayerInventory.inv.setItem(0, PlayerInventory.glass);
		PlayerInventory.inv.setItem(4, PlayerInventory.quit);
		PlayerInventory.inv.setItem(1, PlayerInventory.glass);
		PlayerInventory.inv.setItem(2, PlayerInventory.glass);
		PlayerInventory.inv.setItem(3, PlayerInventory.glass);
		PlayerInventory.inv.setItem(5, PlayerInventory.glass);
		PlayerInventory.inv.setItem(6, PlayerInventory.glass);
		PlayerInventory.inv.setItem(7, PlayerInventory.glass);
		PlayerInventory.inv.setItem(8, PlayerInventory.glass);
		
		// Slots 9 to 17 fill the second row with host, roles and option items, and slots 18 and 19
		// start the third row.
		PlayerInventory.inv.setItem(9, PlayerInventory.host);
		PlayerInventory.inv.setItem(10, PlayerInventory.roles);
		
		PlayerInventory.inv.setItem(11, PlayerInventory.trollSV);
		PlayerInventory.inv.setItem(12, PlayerInventory.trollAssasin);
			
		PlayerInventory.inv.setItem(13, PlayerInventory.scénarios); 
		PlayerInventory.inv.setItem(14, PlayerInventory.compo); 
		
		PlayerInventory.inv.setItem(15, PlayerInventory.vovoBavarde); 
		PlayerInventory.inv.setItem(16, PlayerInventory.fh); 
		PlayerInventory.inv.setItem(17, PlayerInventory.dl); 
		
		PlayerInventory.inv.setItem(18, PlayerInventory.test);
		PlayerInventory.inv.setItem(19, PlayerInventory.meetup); 
		
		
		// The bottom row covers slots 27 to 35 with the launch item centred at 31. Writing slot 35
		// requires inv to have at least four rows of nine.
		PlayerInventory.inv.setItem(31, PlayerInventory.lancer); 
		PlayerInventory.inv.setItem(30, PlayerInventory.glass);
		PlayerInventory.inv.setItem(29, PlayerInventory.glass);
		PlayerInventory.inv.setItem(28, PlayerInventory.glass);
		PlayerInventory.inv.setItem(27, PlayerInventory.glass);
		PlayerInventory.inv.setItem(32, PlayerInventory.glass);
		PlayerInventory.inv.setItem(33, PlayerInventory.glass);
		PlayerInventory.inv.setItem(34, PlayerInventory.glass);
		PlayerInventory.inv.setItem(35, PlayerInventory.glass);
		
		// The back label is set again so that the reapplication further down gives the scenario
		// menu's back item this name.
		PlayerInventory.retourIM.setDisplayName("§4§lRetour");
		
		// Scenario labels follow the same flag pattern, but the off state is coloured §4 rather
		// than §c.
		if(!Scenarios.cutclean) { 
			
			Scenarios.cutCleanIM.setDisplayName("§5CutClean: §4Désactivé");

			
		}
		else {

			Scenarios.cutCleanIM.setDisplayName("§5CutClean: §2Activé");

			
		}
		// Both states carry the current DiamondLimit.DiamondLimit value in the lore. A limit of 5
		// shows 5 on the middle lore line whether the scenario is on or off.
		if(!Scenarios.diamondlimitBoolean) { 
			
			Scenarios.diamondlimitIM.setDisplayName("§5DiamondLimit: §4Désactivé");
			Scenarios.diamondlimitIM.setLore(Arrays.asList("§6", "§3DiamondLimit : §b" + DiamondLimit.DiamondLimit, "§6"));
			
		}
		else {
			
			Scenarios.diamondlimitIM.setDisplayName("§5DiamondLimit: §2Activé");
			Scenarios.diamondlimitIM.setLore(Arrays.asList("", "§3DiamondLimit : §b" + DiamondLimit.DiamondLimit, ""));
			
		}
		if(!Scenarios.bloodDiamondBoolean) { 
			
			Scenarios.bloodDiamondIM.setDisplayName("§5BloodDiamond: §4Désactivé");
			
		}
		else {
			
			Scenarios.bloodDiamondIM.setDisplayName("§5BloodDiamond: §2Activé");
			
		}
		if(!Scenarios.fireLessBoolean) { 
			
			Scenarios.fireLessIM.setDisplayName("§5FireLess: §4Désactivé");
			
			
		}
		else {
			
			Scenarios.fireLessIM.setDisplayName("§5FireLess: §2Activé");

		}	
		// FinalHeal.getTime() is read when setMetas runs, so the lore shows the time as of that
		// call until the next one.
		if(!Scenarios.finalHealBoolean) { 
			
			Scenarios.finalHealIM.setDisplayName("§5FinalHeal: §4Désactivé");
			Scenarios.finalHealIM.setLore(Arrays.asList("§6", "§3Temp : §b" + FinalHeal.getTime(), "§6"));
			
		}
		else {
			
			Scenarios.finalHealIM.setDisplayName("§5FinalHeal: §2Activé");
			Scenarios.finalHealIM.setLore(Arrays.asList("§6", "§3Temp : §b" + FinalHeal.getTime(), "§6"));

		}
		
		if(!Scenarios.noCoordsBoolean) { 
			
			Scenarios.noCoordsIM.setDisplayName("§5NoCoords: §4Désactivé");

					
		}
		else {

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
		// The shown label for this flag is BurgerKing (NoFood), not the flag's own name.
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
		
		// The back stack gets the meta again so the copy placed in the scenario menu carries the
		// label reset above.
		PlayerInventory.retour.setItemMeta(PlayerInventory.retourIM);
		
		// All fifteen scenario stacks get their metas here, before they are placed in slots 9 to
		// 23.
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
		
		
		// The scenario menu is not cleared, so only these fixed slots are overwritten, and its top
		// row mirrors the other menus.
		PlayerInventory.invScénarios.setItem(0, PlayerInventory.glass); 
		PlayerInventory.invScénarios.setItem(4, PlayerInventory.retour); 
		PlayerInventory.invScénarios.setItem(1, PlayerInventory.glass); 
		PlayerInventory.invScénarios.setItem(2, PlayerInventory.glass); 
		PlayerInventory.invScénarios.setItem(3, PlayerInventory.glass); 
		PlayerInventory.invScénarios.setItem(5, PlayerInventory.glass); 
		PlayerInventory.invScénarios.setItem(6, PlayerInventory.glass); 
		PlayerInventory.invScénarios.setItem(7, PlayerInventory.glass); 
		PlayerInventory.invScénarios.setItem(8, PlayerInventory.glass); 
		
		
		// There is one scenario per slot, from cutClean at 9 to noChat at 23. This fills the
		// second row and the third row up to slot 23.
		PlayerInventory.invScénarios.setItem(9, Scenarios.cutClean); 
		PlayerInventory.invScénarios.setItem(10, Scenarios.diamondlimit); 
		PlayerInventory.invScénarios.setItem(11, Scenarios.fireLess);
		PlayerInventory.invScénarios.setItem(12, Scenarios.finalHeal);
		PlayerInventory.invScénarios.setItem(13, Scenarios.bloodDiamond);
		PlayerInventory.invScénarios.setItem(14, Scenarios.timber);
		PlayerInventory.invScénarios.setItem(15, Scenarios.anonymeChat);
		PlayerInventory.invScénarios.setItem(16, Scenarios.rodLess);
		PlayerInventory.invScénarios.setItem(17, Scenarios.bowLess);
		PlayerInventory.invScénarios.setItem(18, Scenarios.longShot);
		PlayerInventory.invScénarios.setItem(19, Scenarios.noAnvil);
		PlayerInventory.invScénarios.setItem(20, Scenarios.noFall);
		PlayerInventory.invScénarios.setItem(21, Scenarios.noCoords);
		PlayerInventory.invScénarios.setItem(22, Scenarios.noFood);
		PlayerInventory.invScénarios.setItem(23, Scenarios.noChat);
		
		 
	}

}
