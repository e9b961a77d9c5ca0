/*
 * Handles a command that prints a UUID. With no argument it prints the calling player's own; with
 * a name it prints that online player's, which the console may also ask for.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows a UUID, /uuid [joueur]: the sender's own without a name.
 */
public class CmdUUID implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the no-argument form needs a player sender; any arguments after the first are
		// ignored.
		if (args.length == 0) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				player.sendMessage("§6UUID de §e" + player.getName() + "§6 : §e" + player.getUniqueId());
			} else sender.sendMessage(Messages.ONLY_PLAYER.get());
		} else {
			Player target = Bukkit.getPlayer(args[0]);
			if (target != null) {
				sender.sendMessage("§6UUID de §e" + target.getName() + "§6 : §e" + target.getUniqueId());
			} else sender.sendMessage(Messages.UNKNOW_PLAYER.get());
		}

		return true;
	}
}
