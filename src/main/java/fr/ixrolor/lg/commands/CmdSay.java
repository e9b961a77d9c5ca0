/*
 * Broadcasts the joined arguments as a framed announcement, with two lines that show nothing
 * visible above and below it. Players need operator status or host rights, while the console can
 * always use it. The prefix depends on who speaks: during the WAIT phase a player's display name
 * is shown, later an operator gets an Admin tag and a host a Host tag, and the console's name is
 * shown in dark red.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Messages;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.utils.Hosts;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSay implements CommandExecutor {


	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.isOp() || Hosts.isHost(player)) {
				if (args.length >= 1) {
						// Each argument is followed by one space, so the arguments "hello" and
						// "world" become "hello world " with a trailing space.
						StringBuilder sb = new StringBuilder();
						int i = 0;
						while (i < args.length) {
							sb.append(args[i] + " ");
							++i;
						}
						// The WAIT check comes first, so before the game even operators appear
						// under their display name with no tag.
						if (Main.getState() == Status.WAIT) {
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage(player.getDisplayName() + " §5: §c§l" + sb.toString());
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage("§5");
							return true;
						}
						// A player who is both operator and host gets the Admin tag, since this
						// test runs before the host test.
						if (player.isOp()) {
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage("§8[§4Admin§8] §c" + player.getName() + " §5: §c§l" + sb.toString());
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage("§5");
							return true;
						}
						if (Hosts.isHost(player)) {
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage("§8[§aHost§8] §c" + player.getName() + " §5: §c§l" + sb.toString());
							Bukkit.broadcastMessage("§5");
							Bukkit.broadcastMessage("§5");
							return true;
						}
				} else {
					player.sendMessage("§cUtilisation: /say <messge>");
				}
			}else {
				player.sendMessage(Messages.NO_PERM.get());
			}

		}else {
			if (args.length >= 1) {
					StringBuilder sb = new StringBuilder();
					int i = 0;
					while (i < args.length) {
						sb.append(args[i] + " ");
						++i;
					}

					Bukkit.broadcastMessage("§5");
					Bukkit.broadcastMessage("§5");
					Bukkit.broadcastMessage("§4" + sender.getName() + " §5: §c§l" + sb.toString());
					Bukkit.broadcastMessage("§5");
					Bukkit.broadcastMessage("§5");
					return true;
			} else {
				sender.sendMessage("§cUtilisation: /say <messge>");
			}



		}


		// Returning false makes Bukkit also send the usage text registered for the command.
		return false;
	}

}
