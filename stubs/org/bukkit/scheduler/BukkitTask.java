/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {
	final int id;
	final Plugin owner;
	final Runnable task;
	final long period;
	long nextTick;
	boolean cancelled;
	boolean once;

	BukkitTask(int id, Plugin owner, Runnable task, long nextTick, long period) {
		this.id = id;
		this.owner = owner;
		this.task = task;
		this.nextTick = nextTick;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}

	public void cancel() {
		cancelled = true;
	}
}
