/*
 * Stand-in for the Bukkit server API: how a configuration is saved.
 */
package org.bukkit.configuration.file;

public class FileConfigurationOptions
{
	private boolean copyDefaults;
	
	/*
	 * When true, saving also writes the defaults the file lacks
	 */
	public FileConfigurationOptions copyDefaults(boolean value)
	{
		copyDefaults = value;
		return this;
	}
	
	public boolean copyDefaults()
	{
		return copyDefaults;
	}
}
