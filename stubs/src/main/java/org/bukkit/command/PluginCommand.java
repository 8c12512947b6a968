/*
 * Stand-in for the Bukkit server API: a command declared in a plug-in's plugin.yml.
 */
package org.bukkit.command;

public class PluginCommand extends Command
{
	private final String usage;
	private CommandExecutor executor;
	
	public PluginCommand(String name, String usage)
	{
		super(name);
		this.usage = usage;
	}
	
	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
	
	/*
	 * Runs the executor; when it returns false the sender gets the usage from plugin.yml
	 */
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done)
		{
			sender.sendMessage(usage);
		}
		return done;
	}
}
