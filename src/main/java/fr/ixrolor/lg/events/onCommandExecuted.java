package fr.ixrolor.lg.events;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class onCommandExecuted implements Listener{

	@EventHandler
	public static void onCommand(PlayerCommandPreprocessEvent event) {
		// Drops the leading slash and any namespace, in lower case, so "/Bukkit:Say hi" is matched
		// as "say hi".
		String cmd = event.getMessage().substring(1).toLowerCase().replaceFirst("^[^ ]*:", "");
		Player player = event.getPlayer();
		for (String commands : Main.getInstance().getConfig().getStringList("disabled-commands")) {
			// This is a prefix match, so a disabled entry "me" also blocks "menu".
			if (cmd.startsWith(commands)) {
				player.sendMessage(Messages.COMMAND_OFF.get());
				event.setCancelled(true);
				// Clearing the message and format as well as cancelling keeps other handlers from
				// running the command.
				event.setMessage("");
				event.setFormat("");
			}
		}
	}

}
