/*
 * Handles the bcreload command for senders holding broadcaster.reload by calling the plugin's
 * reload, which runs onDisable then onEnable, cancelling engine tasks and rebuilding engines from
 * config.
 */
package me.selreza.broadcaster.cmd;

import me.selreza.broadcaster.Broadcast;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMDReload implements CommandExecutor  {
	public Broadcast broadcast;
	
	public CMDReload(Broadcast broadcast) 
	{
		this.broadcast = broadcast;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if (cmd.getName().equalsIgnoreCase("bcreload") && sender.hasPermission("broadcaster.reload")) 
		{
			sender.sendMessage(ChatColor.GREEN + "Broadcaster reloading...");
			// The reload runs in this call, so the second message is sent only after engines are
			// rescheduled.
			broadcast.reload();
			sender.sendMessage(ChatColor.GREEN + "Broadcaster reloaded!");
			return true;
		}
		
		// Without the permission, returning false makes Bukkit send the usage text.
		return false;
	}
}
