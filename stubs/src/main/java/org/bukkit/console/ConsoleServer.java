/*
 * Stand-in for the Bukkit server: loads the plug-in from plugin.yml, ticks the scheduler 20 times
 * a second and hands each line typed on standard input to the plug-in's commands, as the console,
 * which holds every permission. "stop" or the end of input disables the plug-in and exits.
 */
package org.bukkit.console;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements Server, CommandSender
{
	private final ConsoleScheduler scheduler = new ConsoleScheduler();
	private final PrintStream out;
	private final JavaPlugin plugin;
	
	public ConsoleServer(File pluginsFolder, PrintStream out) throws Exception
	{
		this.out = out;
		Bukkit.setServer(this);
		plugin = JavaPlugin.load(this, pluginsFolder);
	}
	
	public static void main(String[] args) throws Exception
	{
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		ConsoleServer server = new ConsoleServer(new File("plugins"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		Timer ticks = new Timer(true);
		synchronized (server)
		{
			server.plugin.onEnable();
		}
		ticks.scheduleAtFixedRate(new TimerTask()
		{
			@Override
			public void run()
			{
				synchronized (server)
				{
					server.scheduler.tick();
				}
			}
		}, 50, 50);
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
		{
			if (!line.isBlank())
			{
				synchronized (server)
				{
					server.dispatch(server, line);
				}
			}
		}
		ticks.cancel();
		synchronized (server)
		{
			server.plugin.onDisable();
		}
	}
	
	/*
	 * Runs a typed line such as "/bctoggle on 2" as the sender
	 */
	public void dispatch(CommandSender sender, String line)
	{
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null)
		{
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public JavaPlugin getPlugin()
	{
		return plugin;
	}
	
	@Override
	public ConsoleScheduler getScheduler()
	{
		return scheduler;
	}
	
	@Override
	public int broadcastMessage(String message)
	{
		sendMessage(message);
		return 1;
	}
	
	@Override
	public void sendMessage(String message)
	{
		out.println(message);
	}
	
	@Override
	public boolean hasPermission(String name)
	{
		return true;
	}
}
