/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.event;

/** The cancelled flag lives here for every event that implements Cancellable. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Non-cancellable events such as PlayerJoinEvent get this flag too, unlike Bukkit.
	 */
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
