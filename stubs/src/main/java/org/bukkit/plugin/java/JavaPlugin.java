/*
 * Stand-in for the Bukkit server API: the base of a plug-in's main class, and its loading from
 * the plugin.yml on the classpath.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{
	private final FileConfiguration config = new FileConfiguration();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private boolean configLoaded;
	private Server server;
	private File dataFolder;
	private Logger logger;
	
	/*
	 * Creates the main class that plugin.yml names, with its commands and the data folder
	 * <pluginsFolder>/<name>
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(Server server, File pluginsFolder) throws IOException, ReflectiveOperationException
	{
		Map<String, Object> description;
		try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(pluginsFolder, name);
		plugin.logger = Logger.getLogger(name);
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet())
		{
			plugin.commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
		}
		return plugin;
	}
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
	
	public Server getServer()
	{
		return server;
	}
	
	public File getDataFolder()
	{
		return dataFolder;
	}
	
	public Logger getLogger()
	{
		return logger;
	}
	
	public PluginCommand getCommand(String name)
	{
		// Lookup is by the exact, case-sensitive key from plugin.yml, while Bukkit lower-cases the
		// name and also tries it prefixed with the plug-in's name.
		return commands.get(name);
	}
	
	/*
	 * <data folder>/config.yml, with the plug-in's own config.yml as defaults
	 */
	public FileConfiguration getConfig()
	{
		if (!configLoaded)
		{
			reloadConfig();
		}
		return config;
	}
	
	public void reloadConfig()
	{
		configLoaded = true;
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml"))
		{
			config.load(new File(dataFolder, "config.yml"), defaults);
		}
		catch (IOException e)
		{
			logger.log(Level.SEVERE, "Could not load config.yml", e);
		}
	}
	
	public void saveConfig()
	{
		try
		{
			getConfig().save(new File(dataFolder, "config.yml"));
		}
		catch (IOException e)
		{
			logger.log(Level.SEVERE, "Could not save config.yml", e);
		}
	}
}
