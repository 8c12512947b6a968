/*
 * Stand-in for the Bukkit server API: a task a plug-in hands to the scheduler.
 */
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable
{
}
