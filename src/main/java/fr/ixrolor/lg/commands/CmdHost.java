/*
 * Handles a command with which an op, console included, makes a named online player a host or
 * removes them. The first argument must be add or remove in any case, and the player is then
 * passed to Hosts.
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
 * Gives or takes the host rank, /host <add/remove> <joueur>, for ops only.
 */
public class CmdHost implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.isOp()) {
			// The verb is checked before the player lookup, so "/host give Bob" gets the usage
			// line even when Bob is online.
			if (args.length >= 2 && (args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("remove"))) {
				// Bukkit.getPlayer looks only among online players; no match gives null and the
				// unknown-player message.
				Player target = Bukkit.getPlayer(args[1]);
				if (target != null) {
					if (args[0].equalsIgnoreCase("add")) {
						Hosts.addHost(target);
						sender.sendMessage("§aLe joueur §2" + target.getName() + " §aest maintenant host !");
					} else {
						Hosts.removeHost(target);
						sender.sendMessage("§cLe joueur §4" + target.getName() + " §cn'est plus host !");
					}
				} else sender.sendMessage(Messages.UNKNOW_PLAYER.get());
			} else sender.sendMessage("§cUtilisation: /host <add/remove> <joueur>");
		} else sender.sendMessage(Messages.NO_PERM.get());

		return true;
	}
}
