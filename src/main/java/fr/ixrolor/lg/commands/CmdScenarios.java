/*
 * Handles a command that opens the scenarios window stored in PlayerInventory.invScénarios for the
 * calling player. The console gets the players-only message.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;
import fr.ixrolor.lg.events.players.PlayerInventory;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the scenarios window, /scenarios.
 */
public class CmdScenarios implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// Every caller is shown the same static inventory object.
			player.openInventory(PlayerInventory.invScénarios);
		} else sender.sendMessage(Messages.ONLY_PLAYER.get());

		return true;
	}
}
