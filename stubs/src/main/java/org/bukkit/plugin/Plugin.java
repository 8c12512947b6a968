/*
 * Stand-in for the Bukkit server API: a plug-in, as the scheduler takes it.
 */
package org.bukkit.plugin;

public interface Plugin
{
}
