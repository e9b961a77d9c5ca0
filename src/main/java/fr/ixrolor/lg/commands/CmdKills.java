package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;
import fr.ixrolor.lg.events.players.PlayerDeath;

import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells a player how many players they killed, /kills.
 */
public class CmdKills implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			int kills = 0;
			// playerKiller maps each victim to its killer, so each kill is one value.
			for (UUID killer : PlayerDeath.playerKiller.values()) {
				// Comparing from the player's side keeps a null killer value from throwing.
				if (player.getUniqueId().equals(killer)) {
					kills++;
				}
			}
			// A player with no kills is told 0.
			player.sendMessage("§6Vous avez fait §e" + kills + " §6kill(s) !");
		} else sender.sendMessage(Messages.ONLY_PLAYER.get());

		return true;
	}
}
