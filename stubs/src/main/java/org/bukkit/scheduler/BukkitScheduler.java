/*
 * Stand-in for the Bukkit server API: runs tasks on the server's ticks, 20 a second.
 */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler
{
	/*
	 * Runs the task once delay ticks have passed, then every period ticks; returns the task's id
	 */
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
	
	void cancelTask(int taskId);
}
