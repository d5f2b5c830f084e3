// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

public class World
{
	public final List<String> spawned = new ArrayList<>();

	public void spawnEntity(Location location, EntityType type)
	{
		// Only records and prints the spawn, unlike Bukkit, which creates and returns an entity.
		String spawn = type + " at " + location;
		spawned.add(spawn);
		System.out.println("[world] " + spawn);
	}
}
