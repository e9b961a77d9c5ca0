/*
 * Handles a command with which the console, an op or a host sets every online player's health to
 * their maximum. Each heal is counted in the shared FinalHeal.fhs counter.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.enums.Messages;
import fr.ixrolor.lg.scenarios.FinalHeal;
import fr.ixrolor.lg.utils.Hosts;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Heals every online player, /fh; only once unless "Plusieurs FH" is on.
 */
public class CmdFh implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A non-op player passes only as a host; the cast runs only after the instanceof check has
		// succeeded.
		if (sender.isOp() || sender instanceof Player && Hosts.isHost((Player) sender)) {
			// A heal is refused only when one was already counted and FinalHeal.canRemakeBoolean
			// is false; e.g. fhs = 1 with the flag off gives the error, while with the flag on
			// every call heals.
			if (FinalHeal.fhs >= 1 && !FinalHeal.canRemakeBoolean) {
				sender.sendMessage("§cErreur: Le FinalHeal a déjà été fait !");
			} else {
				for (Player players : Bukkit.getOnlinePlayers()) {
					players.setHealth(players.getMaxHealth());
				}
				// The counter rises only after the heal loop has run.
				FinalHeal.fhs++;
				Bukkit.broadcastMessage("§aFinalHeal ! Tout le monde a été soigné !");
			}
		} else sender.sendMessage(Messages.NO_PERM.get());

		return true;
	}
}
