/*
 * Stand-in for the Bukkit server API: what runs a command; returning false asks the server to
 * send the command's usage.
 */
package org.bukkit.command;

public interface CommandExecutor
{
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
