// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> root;

	public FileConfiguration(InputStream in)
	{
		root = new Yaml().load(in);
	}

	private Object get(String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	private Number getNumber(String path)
	{
		Object value = get(path);
		return value instanceof Number ? (Number) value : 0;
	}

	public double getDouble(String path)
	{
		return getNumber(path).doubleValue();
	}

	public int getInt(String path)
	{
		return getNumber(path).intValue();
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value)
	{
		// Only one level of nesting works: the path is split at its first dot, and a path without
		// a dot throws, unlike Bukkit, which builds sections at any depth.
		int dot = path.indexOf('.');
		((Map<String, Object>) root.computeIfAbsent(path.substring(0, dot), key -> new LinkedHashMap<>())).put(path.substring(dot + 1), value);
	}

	public void save(File file)
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file))
		{
			new Yaml(options).dump(root, out);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
