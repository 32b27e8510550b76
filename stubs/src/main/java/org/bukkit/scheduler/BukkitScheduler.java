// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long tick;

	/**
	 * Returns no task id, unlike Bukkit, which returns one or -1.
	 */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(Map.entry(tick + delay, task));
	}

	public boolean pending() {
		return !tasks.isEmpty();
	}

	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			List<Map.Entry<Long, Runnable>> due = tasks.stream().filter(t -> t.getKey() <= tick).toList();
			tasks.removeAll(due);
			due.forEach(t -> t.getValue().run());
		}
	}
}
