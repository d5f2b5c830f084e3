// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	private final Location location;
	private final String[] permissions;

	public Player(String name, Location location, String... permissions)
	{
		super(name);
		this.location = location;
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission)
	{
		// Only the listed names count, whereas Bukkit also grants permissions through op status
		// and defaults.
		return Arrays.asList(permissions).contains(permission);
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return Bukkit.world;
	}
}
