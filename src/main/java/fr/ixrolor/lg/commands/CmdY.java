/*
 * Tells the player their current height as a whole number; the console gets an only-players error
 * instead.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdY implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;

			// The cast truncates toward zero, so Y 64.9 shows 64 and -0.5 shows 0.
			int y = (int) player.getLocation().getY();
			player.sendMessage("§a§lY §a: " + y);
			return true;
		}else {
			sender.sendMessage(Messages.ONLY_PLAYER.get());
		}


		// Returning false for the console makes Bukkit also send the command's usage text.
		return false;
	}
}
