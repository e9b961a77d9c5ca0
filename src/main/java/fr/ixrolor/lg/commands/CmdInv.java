/*
 * Handles a command that opens the named online player's inventory as a window for a player who is
 * op or host. The console, other players, a missing name and an unknown name each get their own
 * message.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;
import fr.ixrolor.lg.utils.Hosts;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the inventory of another player, /inv <joueur>, for ops and hosts.
 */
public class CmdInv implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.isOp() || Hosts.isHost(player)) {
				if (args.length >= 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						// The window shows the target's live inventory object, not a copy.
						player.openInventory(target.getInventory());
					} else player.sendMessage(Messages.UNKNOW_PLAYER.get());
				} else player.sendMessage("§cUtilisation: /inv <joueur>");
			} else player.sendMessage(Messages.NO_PERM.get());
		} else sender.sendMessage(Messages.ONLY_PLAYER.get());

		return true;
	}
}
