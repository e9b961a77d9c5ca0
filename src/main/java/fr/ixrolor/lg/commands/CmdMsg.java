/*
 * Sends a private message from any sender, player or console, to one online player and echoes the
 * same formatted line back to the sender.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdMsg implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// At least a target name and one word are needed; otherwise usage is sent and false makes
		// Bukkit add the registered usage too.
		if (args.length > 1) {
			String targetName = args[0];
			
			if (Bukkit.getPlayer(targetName) != null) {
				Player target = Bukkit.getPlayer(targetName);
				String sm = "";
				for (int i = 1; i < args.length; i++) {
					// Words are joined with a trailing space: "/msg Bob salut toi" gives "salut
					// toi ".
					sm = sm + args[i] + " ";
				}
				
				sender.sendMessage("§8[§e" + sender.getName() + "§6 -> §e" + target.getName() + "§8] §7: §a" + sm);
				target.sendMessage("§8[§e" + sender.getName() + "§6 -> §e" + target.getName() + "§8] §7: §a" + sm);
				// True only on delivery; unknown players fall through to false.
				return true;
				
			} else sender.sendMessage(Messages.UNKNOW_PLAYER.get());
			
		} else sender.sendMessage("§cUtilisation: /msg <joueur> <message>");
		
		return false;
	}

}
