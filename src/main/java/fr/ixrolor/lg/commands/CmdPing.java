/*
 * Handles a command that tells the calling player their latency in milliseconds. The console gets
 * the players-only message.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Tells a player their ping, /ping.
 */
public class CmdPing implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// The value is read through the CraftBukkit v1_8_R3 player handle, so this line
			// depends on that server build.
			player.sendMessage("§6Ping : §e" + ((CraftPlayer) player).getHandle().playerConnection.player.ping + "ms");
		} else sender.sendMessage(Messages.ONLY_PLAYER.get());

		return true;
	}
}
