/*
 * Handles a command with which an op or host starts the first border stage early. Once the game is
 * past WAIT and the border has not started, it sets the shared Bordure.hasStarted flag, switches
 * the border state to STAGE1 and schedules the stage task.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Messages;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.utils.Hosts;
import fr.ixrolor.lg.world.border.BorderStage1;
import fr.ixrolor.lg.world.border.BorderState;
import fr.ixrolor.lg.world.border.Bordure;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Starts the first border stage now, /forceborder, instead of at 60 minutes.
 */
public class CmdForceBorder implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Permission is checked before game state, so a plain player gets the permission error
		// even in the lobby.
		if (sender.isOp() || sender instanceof Player && Hosts.isHost((Player) sender)) {
			// The border only exists once the game has started.
			if (Main.getState() != Status.WAIT) {
				// Because the flag is set here, any later call takes the "already moving" branch.
				if (!Bordure.hasStarted) {
					Bordure.hasStarted = true;
					Main.setBorderState(BorderState.STAGE1);
					// The stage task first runs after 20 ticks and then every 20 ticks, about once
					// a second at the normal 20 ticks per second.
					new BorderStage1(Main.getInstance()).runTaskTimer(Main.getInstance(), 20L, 20L);
					Bukkit.broadcastMessage("§aLa Bordure commence à avancer jusqu'en 400 !");
				} else sender.sendMessage("§cErreur: La bordure avance déjà !");
			} else sender.sendMessage(Messages.NOT_NOW.get());
		} else sender.sendMessage(Messages.NO_PERM.get());

		return true;
	}
}
