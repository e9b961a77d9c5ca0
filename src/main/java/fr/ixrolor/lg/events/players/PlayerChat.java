package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.scenarios.Scenarios;
import fr.ixrolor.lg.utils.PlayerDeathed;
import fr.ixrolor.lg.utils.Son;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;

public class PlayerChat implements Listener {

	@EventHandler
	public static void onPlayerChat(PlayerChatEvent event) {
		if(Scenarios.anonymeChatBoolean) {
			// %2$s is the message slot of Bukkit's chat format; the name is written into the
			// format directly rather than through %1$s.
			event.setFormat("§4§k" + event.getPlayer().getName() + "§r §c: %2$s");
		}else if(Scenarios.noChatBoolean) {
			event.setCancelled(true);
		}else {
			if (PlayerDeathed.morts.contains(event.getPlayer().getUniqueId())){
				event.setFormat("§8[MORT] " + event.getPlayer().getName() + " §7: §7%2$s");
			}else {
				if (Main.getState() == Status.WAIT) {
					event.setFormat(event.getPlayer().getDisplayName() + " §2: §a%2$s");
				}else {
					event.setFormat(ChatColor.DARK_AQUA + event.getPlayer().getName() + " §b: §b%2$s");
				}
			}
		}
	}

	@EventHandler
	public static void onPlayerChat(AsyncPlayerChatEvent event) {
		String message = event.getMessage();
		for (Player online : Bukkit.getOnlinePlayers()) {

			if (message.contains("@" + online.getName())) {
				online.sendTitle("§6§l" + event.getPlayer().getName(), "§e vien de vous mentioner !");
				Son.mention(online);
			}

		}

	}


}
