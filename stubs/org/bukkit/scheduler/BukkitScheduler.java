/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs the tasks on ticks; a task is first due after its delay, one tick at the least. */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long currentTick;
	private int nextId = 1;

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// A period below one still repeats every tick, while in Bukkit a negative period runs the
		// task once.
		BukkitTask scheduled = new BukkitTask(nextId++, plugin, task, currentTick + Math.max(1, delay), Math.max(1, period));
		tasks.add(scheduled);
		return scheduled;
	}

	/** Runs the task once, after the delay. */
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		BukkitTask scheduled = runTaskTimer(plugin, task, delay, 1);
		scheduled.once = true;
		return scheduled;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period).getTaskId();
	}

	public void cancelTask(int taskId) {
		for (BukkitTask task : tasks) {
			if (task.id == taskId) {
				task.cancel();
			}
		}
	}

	public void cancelTasks(Plugin plugin) {
		for (BukkitTask task : tasks) {
			if (task.owner == plugin) {
				task.cancel();
			}
		}
	}

	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<BukkitTask>(tasks)) {
			if (!task.cancelled && task.nextTick <= currentTick) {
				task.nextTick += task.period;
				task.cancelled |= task.once;
				try {
					task.task.run();
				} catch (RuntimeException e) {
					System.out.println("Task #" + task.id + " generated an exception");
					e.printStackTrace(System.out);
				}
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}
}
