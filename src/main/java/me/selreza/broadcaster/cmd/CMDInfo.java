/*
 * Answers the bcinfo command for senders holding broadcaster.info: when the plugin's enginesOn
 * flag is set it lists each engine whose config enabled flag is true, otherwise it says none are
 * running.
 */
package me.selreza.broadcaster.cmd;

import me.selreza.broadcaster.Broadcast;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMDInfo implements CommandExecutor {
	public Broadcast broadcast;
	private String message = "";

	public CMDInfo(Broadcast broadcast) 
	{
		this.broadcast = broadcast;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// The message field is reset on each call, so engine names from an earlier call do not
		// pile up.
		message = ChatColor.GREEN + "Engines currently running: ";
		
		if (cmd.getName().equalsIgnoreCase("bcinfo") && sender.hasPermission("broadcaster.info")) 
		{
			if (broadcast.enginesOn) // If any engine is on
			{
				for (int i = 1; i < Broadcast.MAX_ENGINES+1; i++) 
				{
					if (broadcast.isEngineMode(i)) 
					{
						message = message + "ENGINE" + i + "; ";
					}
				}
				
				sender.sendMessage(message);
				return true;
			}
			
			if (!broadcast.enginesOn) // If no engines are running
			{
				sender.sendMessage(ChatColor.RED + "There are no engines currently running");
			}
			return true;
		}
		
		return false;
	}
}
