/*
 * Stand-in for the Bukkit server API: the running server, as a plug-in sees it.
 */
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public interface Server
{
	BukkitScheduler getScheduler();
	
	/*
	 * Sends the message to everyone on the server and returns how many received it
	 */
	int broadcastMessage(String message);
}
