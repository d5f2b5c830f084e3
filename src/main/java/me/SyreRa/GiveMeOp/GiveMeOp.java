/*
 * Loads the mob settings from config.yml when the plugin is enabled and exposes them through
 * static getters. If the stored Config.Version is not exactly 1.0, the current mob values are read
 * first. The file is then deleted and regenerated from defaults, and those values plus the new
 * version are written back. The command executor is created only after these fields are set,
 * because its field initialisers copy them through the getters.
 */
package me.SyreRa.GiveMeOp;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class GiveMeOp extends JavaPlugin
{
	public static GiveMeOp plugin;
	protected static FileConfiguration config;
	
	private double ConfigVersion;
	private double CurrentConfigVersion = 1.0;

	private String PluginDirectory = "plugins/GiveMeOp";
	private File ConfigFile = new File(PluginDirectory + File.separator + "config.yml");
	private static boolean SpawnMobByPlayer;
	
	private static String MobType;
	
	private static int MobAmount;
	@Override
	public void onDisable()
    {	
    }
	
	/**
	 * Repeats the executor registration and mob-table fill from onEnable without re-reading the
	 * config.
	 */
	public void onReload()
	{
		getCommand("giveop").setExecutor(new GiveMeOpCommandExecutor());
		GiveMeOpCommandExecutor.FormatMap();
	}
	
	public void onEnable()
	{
		saveDefaultConfig();
		config = getConfig();
		ConfigVersion = config.getDouble("Config.Version");
		// Exact double comparison, so any stored version other than 1.0 takes the regeneration
		// branch.
		if(ConfigVersion == CurrentConfigVersion)
		{
			SpawnMobByPlayer = config.getBoolean("MobSettings.SpawnMobByPlayer");
			MobType = config.getString("MobSettings.MobType");
			MobAmount = config.getInt("MobSettings.MobAmount");
		}
		else
		{
			// Outdated config: keep the mob settings, regenerate the file and write them back
			SpawnMobByPlayer = config.getBoolean("MobSettings.SpawnMobByPlayer");
			MobType = config.getString("MobSettings.MobType");
			MobAmount = config.getInt("MobSettings.MobAmount");
			ConfigFile.delete();
			saveDefaultConfig();
			// Needed so getConfig returns the freshly written default file instead of the copy
			// already cached in memory.
			reloadConfig();
			config = getConfig();
			config.set("MobSettings.SpawnMobByPlayer", SpawnMobByPlayer);
			config.set("MobSettings.MobType", MobType);
			config.set("MobSettings.MobAmount", MobAmount);
			// Stamping the current version makes the next enable take the first branch.
			config.set("Config.Version", CurrentConfigVersion);
			saveConfig();
		}
		getCommand("giveop").setExecutor(new GiveMeOpCommandExecutor());
		GiveMeOpCommandExecutor.FormatMap();
	}
	
	protected static boolean getUseMob()
	{
		return SpawnMobByPlayer;
	}
	
	protected static String getMobType()
	{
		return MobType;
	}
	
	protected static int getMobAmount()
	{
		return MobAmount;
	}
}
