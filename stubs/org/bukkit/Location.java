// Stand-in for the Bukkit server API.
package org.bukkit;

public class Location
{
	private final String place;

	/**
	 * Bukkit's Location also holds a world and prints its fields by name; this one prints only "x,
	 * y, z".
	 */
	public Location(double x, double y, double z)
	{
		place = x + ", " + y + ", " + z;
	}

	@Override
	public String toString()
	{
		return place;
	}
}
