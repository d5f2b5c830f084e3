// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	private FileConfiguration config;

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public void onReload()
	{
	}

	public Command getCommand(String name)
	{
		return Bukkit.commands.get(name);
	}

	private File getConfigFile()
	{
		return new File("plugins/" + Bukkit.description.get("name"), "config.yml");
	}

	public void saveDefaultConfig()
	{
		if (!getConfigFile().exists())
		{
			new FileConfiguration(getClass().getResourceAsStream("/config.yml")).save(getConfigFile());
		}
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig()
	{
		try (InputStream in = new FileInputStream(getConfigFile()))
		{
			// No defaults are attached, unlike Bukkit, whose reloadConfig adds the bundled
			// config.yml as defaults.
			config = new FileConfiguration(in);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig()
	{
		getConfig().save(getConfigFile());
	}
}
