/*
 * Handles a command with which an op or host player spawns an armor stand at their own location.
 * When words follow the command, they are joined with single spaces into a visible name for the
 * stand.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;
import fr.ixrolor.lg.utils.Hosts;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/**
 * Places an armor stand at the player's feet, /armorstand [texte], named by the words given.
 */
public class CmdArmorStand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.isOp() || Hosts.isHost(player)) {
				// The stand is spawned before the arguments are checked, so a bare command still
				// places an unnamed stand and still gets the confirmation.
				ArmorStand stand = player.getWorld().spawn(player.getLocation(), ArmorStand.class);
				if (args.length >= 1) {
					stand.setCustomName(String.join(" ", args));
					stand.setCustomNameVisible(true);
				}
				player.sendMessage("§aArmorStand posé !");
			} else player.sendMessage(Messages.NO_PERM.get());
		} else sender.sendMessage(Messages.ONLY_PLAYER.get());

		// Returning true on every path means Bukkit never adds its own usage text.
		return true;
	}
}
