/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

import standin.TypedLine;

public class PlayerChatEvent extends TypedLine {
	public PlayerChatEvent(Player player, String message) {
		super(player, message);
	}
}
