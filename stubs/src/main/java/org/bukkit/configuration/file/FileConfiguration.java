/*
 * Stand-in for the Bukkit server API: a YAML file's values, read by dotted paths such as
 * "ENGINE3.enabled", with a second set of values as defaults for what the file lacks.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private Map<String, Object> values = new LinkedHashMap<>();
	private Map<String, Object> defaults = new LinkedHashMap<>();
	
	public FileConfigurationOptions options()
	{
		return options;
	}
	
	/*
	 * Replaces the values with the file's (none if it is missing) and the defaults with the stream's
	 */
	public void load(File file, InputStream defaultValues) throws IOException
	{
		values = new LinkedHashMap<>();
		if (file.exists())
		{
			try (FileReader reader = new FileReader(file))
			{
				values = orEmpty(new Yaml().load(reader));
			}
		}
		defaults = orEmpty(new Yaml().load(defaultValues));
	}
	
	public void save(File file) throws IOException
	{
		if (options.copyDefaults())
		{
			copyMissing(defaults, "");
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			new Yaml(dumper).dump(values, writer);
		}
	}
	
	/*
	 * The file's value at the path, else the default's
	 */
	private Object get(String path)
	{
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}
	
	public boolean getBoolean(String path)
	{
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}
	
	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public String getString(String path)
	{
		Object value = get(path);
		return value != null ? value.toString() : null;
	}
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++)
		{
			Object child = section.get(keys[i]);
			if (!(child instanceof Map))
			{
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		// A null value is stored here as a key mapped to null, whereas Bukkit's set with null
		// removes the key.
		section.put(keys[keys.length - 1], value);
	}
	
	private void copyMissing(Map<?, ?> section, String prefix)
	{
		for (Map.Entry<?, ?> entry : section.entrySet())
		{
			String path = prefix + entry.getKey();
			if (entry.getValue() instanceof Map)
			{
				copyMissing((Map<?, ?>) entry.getValue(), path + ".");
			}
			else if (find(values, path) == null)
			{
				set(path, entry.getValue());
			}
		}
	}
	
	private static Object find(Map<?, ?> section, String path)
	{
		Object value = section;
		for (String key : path.split("\\."))
		{
			if (!(value instanceof Map))
			{
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
	
	@SuppressWarnings("unchecked")
	private static Map<String, Object> orEmpty(Object loaded)
	{
		return loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
	}
}
