/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package standin;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/** What the chat and command events share: the line typed, and the format a chat line is shown with. */
public abstract class TypedLine extends PlayerEvent implements Cancellable {
	private String message;
	private String format = "<%1$s> %2$s";

	public TypedLine(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		// Unchecked here, where Bukkit's setFormat rejects an invalid format.
		this.format = format;
	}
}
