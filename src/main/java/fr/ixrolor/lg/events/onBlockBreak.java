/*
 * Applies the enabled game scenarios when a block is broken. Diamond ore is counted per player for
 * the diamond limit and may cost health under blood diamond. Then, if cutclean is on, ores and
 * gravel give smelted or crafted drops instead, and otherwise, if timber is on, logs in the column
 * above the broken block are felled. The scenario flags and the per-player diamond counter are
 * static fields of Scenarios.
 */
package fr.ixrolor.lg.events;

import fr.ixrolor.lg.scenarios.DiamondLimit;
import fr.ixrolor.lg.scenarios.Scenarios;
import fr.ixrolor.lg.scenarios.Timber;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class onBlockBreak implements Listener {

	@EventHandler
	public static void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Material type = event.getBlock().getType();
		Block block = event.getBlock();
		if(type == Material.DIAMOND_ORE) {
			if(Scenarios.diamondlimitBoolean == true) {
				// The first diamond ore stores 1, each later one adds 1, and a break is refused
				// once the stored count equals DiamondLimit.DiamondLimit; with a limit of 3,
				// breaks one to three succeed and the fourth is cancelled.
				if(Scenarios.diamondlimitPlayer.containsKey(player.getUniqueId())) {
					if(Scenarios.diamondlimitPlayer.get(player.getUniqueId()) == DiamondLimit.DiamondLimit) {
						event.setCancelled(true);
						// Besides cancelling the event the ore is set to air, so the refused block
						// is removed without yielding a diamond.
						block.setType(Material.AIR);
						player.sendMessage("§cVous avez atteint votre limite de diamant!");
					}else {
						Scenarios.diamondlimitPlayer.put(player.getUniqueId(), Scenarios.diamondlimitPlayer.get(player.getUniqueId()) + 1);
					}
				}else {
					Scenarios.diamondlimitPlayer.put(player.getUniqueId(), 1);
				}
			}
			if(Scenarios.bloodDiamondBoolean == true) {
				// Costs one health point, half a heart, per ore; Math.max keeps the value from
				// going below zero, which setHealth would reject.
				player.setHealth(Math.max(0.0, player.getHealth() - 1));
			}

		}
		// Cutclean and timber exclude each other here: timber is only looked at when cutclean is
		// off.
		if(Scenarios.cutclean == true) {
			if(type == Material.GOLD_ORE) {
				// Each ore gives an orb worth 3 experience; the block is cleared to air first and
				// the replacement item is then dropped at its location.
				ExperienceOrb experience = block.getWorld().spawn(block.getLocation(), ExperienceOrb.class);
				experience.setExperience(3);
				block.setType(Material.AIR);
				block.getState().update();
				block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_INGOT));
			}else if(type == Material.IRON_ORE) {
				ExperienceOrb experience = block.getWorld().spawn(block.getLocation(), ExperienceOrb.class);
				experience.setExperience(3);
				block.setType(Material.AIR);
				block.getState().update();
				block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.IRON_INGOT));
			}else if(type == Material.GRAVEL) {
				// Gravel spawns no orb; the event's experience value is added straight to the
				// player's experience bar progress, and an arrow is dropped.
				player.setExp(player.getExp() + event.getExpToDrop());
				block.setType(Material.AIR);
				block.getState().update();
				block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.ARROW));
			}else if(type == Material.COAL_ORE) {
				ExperienceOrb experience = block.getWorld().spawn(block.getLocation(), ExperienceOrb.class);
				experience.setExperience(3);
				block.setType(Material.AIR);
				block.getState().update();
				// Coal ore yields two torches in place of coal.
				block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.TORCH, 2));
			}

		}else if(Scenarios.timberBoolean == true) {
			if(Timber.isLog(block.getWorld(), block.getX(), block.getY(), block.getZ())) {
				Timber.breakBlock(block.getWorld(), block.getX(), block.getY(), block.getZ());
				// Offsets 0 to 14 are each checked on their own, so a log higher up is still cut
				// after a gap of other blocks, and offset 0 repeats the broken block itself.
				for(int i=0; i<15; i++) {
					if(Timber.isLog(block.getWorld(), block.getX(), block.getY() + i, block.getZ())) {
						Timber.breakBlock(block.getWorld(), block.getX(), block.getY() + i, block.getZ());
					}


				}
			}


		}
	}
}
