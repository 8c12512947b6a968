package me.selreza.broadcaster;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import me.selreza.broadcaster.broadcast.BroadcastingEngine;
import me.selreza.broadcaster.cmd.CMDInfo;
import me.selreza.broadcaster.cmd.CMDReload;
import me.selreza.broadcaster.cmd.CMDToggle;
import me.selreza.broadcaster.files.BroadcasterFiles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. Per-engine state lives in arrays indexed by engine-1, so engine numbers run
 * from 1 to MAX_ENGINES.
 */
public class Broadcast extends JavaPlugin {
	public int[] interval;
	public int[] intervalType;
	public int[] delay;
	public int[] delayType;
	private int[] task;
	private final int MILLISECONDS = 0;
	/**
	 * These convert a config count into server ticks at 20 ticks a second. For example, 5 MINUTES
	 * is 5 × 1200 = 6000 ticks.
	 */
	private final int SECONDS = 20;
	private final int MINUTES = 1200;
	private final int HOURS = 72000;
	
	// Number of possible engines that can be initialized or used during runtime
	public static int MAX_ENGINES = 10;
	
	// Checks if a certain engine is either enabled or disabled
	public boolean[] engineOn;
	
	// Whether any engine is on
	public boolean enginesOn = false;
	
	/*
	 * 	Files that need to be loaded are done first
	 *	Next, the config defaults are copied
	 *	Adds the commands to the plugin and gives it a respective class file
	 *	Notifies owner that plugin has been successfully enabled
	 */
	@Override
	public void onEnable()
	{	
		// Files are prepared before config defaults and commands, so that init() finds them when
		// it runs last.
		new BroadcasterFiles(this);
		getConfig().options().copyDefaults(true);
		getCommand("bcinfo").setExecutor(new CMDInfo(this));
		getCommand("bcreload").setExecutor(new CMDReload(this));
		getCommand("bctoggle").setExecutor(new CMDToggle(this));
        getLogger().info("is now Enabled.");
        init();
	}
	
	/*
	 * 	Config is reloaded and saved
	 *	All processes are cancelled
	 *	Let owner know that the plugin is now disabled
	 */
	@Override
	public void onDisable() 
	{
		// The config is re-read from disk before saving, so what gets written is the file's
		// content plus defaults.
		reloadConfig();
		saveConfig();
		cancelAllTasks();
		getLogger().info("is now Disabled.");
	}
	
	/*
	 * Disables and re-enables plugin
	 */
	public void reload() 
	{
		// Disable must come first. It cancels the tasks by the ids held in task[], and init() then
		// replaces that array.
		onDisable();
		onEnable();
	}
	
	public void init() 
	{
		// Every reload starts with fresh arrays and enginesOn false, so no engine is marked on
		// until checkForEngines enables it again.
		enginesOn = false;
		interval = new int[MAX_ENGINES];
		intervalType = new int[MAX_ENGINES];
		delay = new int[MAX_ENGINES];
		delayType = new int[MAX_ENGINES];
		task = new int[MAX_ENGINES];
		engineOn = new boolean[MAX_ENGINES];
		
		checkForEngines();
	}
	
	/*
	 * Lines are filled with proper colours and such
	 */
	public String replaceLines(String line) 
	{
		// A null line is returned unchanged. Codes not listed here stay in the text as typed.
		if (line != null) 
		{
			line = line.replaceAll("&0", "" + ChatColor.BLACK);
			line = line.replaceAll("&1", "" + ChatColor.DARK_BLUE);
			line = line.replaceAll("&2", "" + ChatColor.DARK_GREEN);
			line = line.replaceAll("&3", "" + ChatColor.DARK_AQUA);
			line = line.replaceAll("&4", "" + ChatColor.DARK_RED);
			line = line.replaceAll("&5", "" + ChatColor.DARK_PURPLE);
			line = line.replaceAll("&6", "" + ChatColor.GOLD);
			line = line.replaceAll("&7", "" + ChatColor.GRAY);
			line = line.replaceAll("&8", "" + ChatColor.DARK_GRAY);
			line = line.replaceAll("&9", "" + ChatColor.BLUE);
			line = line.replaceAll("&a", "" + ChatColor.GREEN);
			line = line.replaceAll("&b", "" + ChatColor.AQUA);
			line = line.replaceAll("&c", "" + ChatColor.RED);
			line = line.replaceAll("&d", "" + ChatColor.LIGHT_PURPLE);
			line = line.replaceAll("&e", "" + ChatColor.YELLOW);
			line = line.replaceAll("&f", "" + ChatColor.WHITE);
			line = line.replaceAll("&l", "" + ChatColor.BOLD);
			line = line.replaceAll("&k", "" + ChatColor.MAGIC);
			line = line.replaceAll("&n", "" + ChatColor.UNDERLINE);
			line = line.replaceAll("&r", "" + ChatColor.RESET);
		}
		
		return line;
	}
	
	/*
	 * check if file exists, if so then get specified number of line
	 */
	public String readLine(String fileLocation, int lineNumber) throws IOException 
	{
		// Checks if the file exists or not
		File file = new File(this.getDataFolder() + fileLocation);
		// A missing file disables every engine and sets NO_ENGINE, not only the engine that asked.
		if (!file.exists()) 
		{
			noEngine();
			return null;
		}
		
		// Reads the data of the file
		if (file.exists()) 
		{
			// The file is opened anew for each call, so lineNumber counts from 0 at the top.
			// Reading past the end gives null.
			FileInputStream inputStream = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			
			// Skips over the lines that are not to be read
			for (int i = 0; i < lineNumber; i++) 
			{
				reader.readLine();
			}
			
			String line = reader.readLine();
			reader.close();
			return line;
		}
		return null; // Returns null if the file does not exist
	}
	
	/*
	 * Disables all engines and marks the config as having no engine
	 */
	public void noEngine() 
	{
		// Engines are numbered from 1, so the loop covers 1..MAX_ENGINES inclusive.
		for (int i = 1; i < MAX_ENGINES+1; i++) 
		{
			disableEngine(i);
		}
		enginesOn = false;
		getConfig().set("NO_ENGINE", true);
		saveConfig();
	}
	
	/*
	 * Enables a single engine when called
	 */
	public void enableEngine(int engine) 
	{
		// The engine must be in 1..MAX_ENGINES. Delay and period reach the scheduler in ticks. For
		// example, a 10 SECONDS delay with a 5 MINUTES interval starts after 200 ticks and repeats
		// every 6000.
		delay[engine-1] = getDelay(engine);
		delayType[engine-1] = getDelayType(engine);
		interval[engine-1] = getInterval(engine);
		intervalType[engine-1] = getIntervalType(engine);
		
		// The engine number is passed as msgAmount, so engine N reads messagesN.txt and sends N
		// lines per run. A tick is 50 milliseconds, so a MILLISECONDS count is divided by 50.
		task[engine-1] = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new BroadcastingEngine(this, engine),
				(delayType[engine-1] == MILLISECONDS ? delay[engine-1] / 50 : delay[engine-1] * delayType[engine-1]),
				(intervalType[engine-1] == MILLISECONDS ? interval[engine-1] / 50 : interval[engine-1] * intervalType[engine-1]));
		engineOn[engine-1] = true;
		enginesOn = true;
		getConfig().set("NO_ENGINE", false);
		getConfig().set("ENGINE" + engine + ".enabled", true);
		saveConfig();
	}
	
	/*
	 * Cancels a specified engine's broadcasting task
	 */
	public void disableEngine(int engine) 
	{
		Bukkit.getServer().getScheduler().cancelTask(task[engine-1]);
		engineOn[engine-1] = false;
		// enginesOn stays true only while another engine is still on
		enginesOn = false;
		for (boolean on : engineOn)
		{
			enginesOn = enginesOn || on;
		}
		getConfig().set("ENGINE" + engine + ".enabled", false);
		saveConfig();
	}
	
	/*
	 * Cancels all broadcasting tasks running in the plugin
	 */
	public void cancelAllTasks() 
	{
		// Slots for engines never scheduled still hold 0.
		for (int i = 0; i < task.length; i++) 
		{
			Bukkit.getServer().getScheduler().cancelTask(task[i]);
		}
	}
	
	/*
	 * Check if a config string has a certain value, ignoring case
	 */
	public boolean isStringValue(String field, String requiredValue) 
	{
		String actualValue = getConfig().getString(field);
		// The field must be set in the config, because the value is compared without a null check.
		// The comparison ignores case.
		if (actualValue.equalsIgnoreCase(requiredValue)) 
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks to see if ANY engine exists
	 * If true, then call further into a new method, else stop
	 */
	public void checkForEngines() 
	{
		// The first pass only decides whether any engine is enabled. The second pass schedules
		// them.
		for (int i = 1; i < MAX_ENGINES+1; i++) 
		{
			if (isEngineMode(i)) 
			{
				enginesOn = true;
			}
		}
		
		if (enginesOn) // If ANY engine is ON, start checking for all engines
		{
			for (int i = 1; i < MAX_ENGINES+1; i++) 
			{
				if (isEngineMode(i)) 
				{
					enableEngine(i);
				}
			}
		}
		else // If NO engine is on, quit
		{
			return;
		}
	}
	
	/*
	 * Checks if the config has an engine set to true
	 */
	public boolean isEngineMode(int engine)
	{
		// A missing key reads as false, so that engine stays off.
		if (getConfig().getBoolean("ENGINE" + engine + ".enabled"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks if the interval for an engine is in milliseconds
	 */
	public boolean isIntervalMilliseconds(int engine)
	{
		if (isStringValue("ENGINE" + engine + ".intervalType", "MILLISECONDS"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks if the interval for an engine is in seconds
	 */
	public boolean isIntervalSeconds(int engine)
	{
		if (isStringValue("ENGINE" + engine + ".intervalType", "SECONDS"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks if the interval for an engine is in minutes
	 */
	public boolean isIntervalMinutes(int engine)
	{
		if (isStringValue("ENGINE" + engine + ".intervalType", "MINUTES"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks if the interval for an engine is in hours
	 */
	public boolean isIntervalHours(int engine)
	{
		if (isStringValue("ENGINE" + engine + ".intervalType", "HOURS"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks if the delay for an engine is in milliseconds
	 */
	public boolean isDelayMilliseconds(int engine)
	{
		if (isStringValue("ENGINE" + engine + ".broadcastDelayType", "MILLISECONDS"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks if the delay for an engine is in seconds
	 */
	public boolean isDelaySeconds(int engine)
	{
		if (isStringValue("ENGINE" + engine + ".broadcastDelayType", "SECONDS"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks if the delay for an engine is in minutes
	 */
	public boolean isDelayMinutes(int engine)
	{
		if (isStringValue("ENGINE" + engine + ".broadcastDelayType", "MINUTES"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Checks if the delay for an engine is in hours
	 */
	public boolean isDelayHours(int engine)
	{
		if (isStringValue("ENGINE" + engine + ".broadcastDelayType", "HOURS"))
		{
			return true;
		}
		return false;
	}
	
	/*
	 *	Returns the last line number of a text file
	 */
	public int getLastLineNumber(String fileLocation) throws IOException 
	{
		// LineNumberReader counts line terminators, and a last line without one. "a\nb\n" and "a\nb"
		// both give 2.
		File f = new File(this.getDataFolder() + fileLocation);
		FileReader reader = new FileReader(f);
		LineNumberReader lnr = new LineNumberReader(reader);
		lnr.skip(Long.MAX_VALUE);
		int totalLines = lnr.getLineNumber();
		lnr.close();
		return totalLines;
	}
	
	public int getInterval(int engine) 
	{
		// Besides returning the value, this also stores it in interval[].
		interval[engine-1] = getConfig().getInt("ENGINE" + engine + ".interval");
		return interval[engine-1];
	}
	
	public int getDelay(int engine)
	{
		delay[engine-1] = getConfig().getInt("ENGINE" + engine + ".broadcastDelay");
		return delay[engine-1];
	}
	
	public int getIntervalType(int engine) 
	{
		// Types are matched ignoring case. Anything unrecognised falls back to SECONDS.
		if (isIntervalMilliseconds(engine))
		{
			return MILLISECONDS;
		}
		else if (isIntervalSeconds(engine))
		{
			return SECONDS;
		}
		else if (isIntervalMinutes(engine))
		{
			return MINUTES;
		}
		else if (isIntervalHours(engine))
		{
			return HOURS;
		}
		
		return SECONDS;
	}
	
	public int getDelayType(int engine) 
	{
		if (isDelayMilliseconds(engine))
		{
			return MILLISECONDS;
		}
		else if (isDelaySeconds(engine))
		{
			return SECONDS;
		}
		else if (isDelayMinutes(engine))
		{
			return MINUTES;
		}
		else if (isDelayHours(engine))
		{
			return HOURS;
		}
		
		return SECONDS;
	}
	
	/*
	 *	Outputs information to the server/console log
	 */
	public void logInfo(String text) 
	{
		getLogger().info(text);
	}
	public void logWarning(String text)
	{
		getLogger().warning(text);
	}
	public void logSevere(String text)
	{
		getLogger().severe(text);
	}
}
