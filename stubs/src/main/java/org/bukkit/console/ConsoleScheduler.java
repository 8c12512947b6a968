/*
 * Stand-in for the Bukkit server API: the scheduler, run one tick at a time by the server.
 */
package org.bukkit.console;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleScheduler implements BukkitScheduler
{
	private final Map<Integer, Task> tasks = new TreeMap<>();
	private int nextId = 1;
	private long currentTick;
	
	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period)
	{
		tasks.put(nextId, new Task(task, currentTick + delay, Math.max(1, period)));
		return nextId++;
	}
	
	@Override
	public void cancelTask(int taskId)
	{
		tasks.remove(taskId);
	}
	
	/*
	 * One server tick: runs every task that is due, skipping those cancelled during the tick
	 */
	public void tick()
	{
		currentTick++;
		for (Integer id : new ArrayList<>(tasks.keySet()))
		{
			Task task = tasks.get(id);
			if (task != null && task.nextRun <= currentTick)
			{
				task.nextRun += task.period;
				task.runnable.run();
			}
		}
	}
	
	private static class Task
	{
		final Runnable runnable;
		final long period;
		long nextRun;
		
		Task(Runnable runnable, long nextRun, long period)
		{
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}
	}
}
