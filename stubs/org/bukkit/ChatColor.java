// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor
{
	GOLD, DARK_RED, WHITE, DARK_GRAY, GRAY, ITALIC, YELLOW;

	@Override
	public String toString()
	{
		return "\u00A7" + "64f87oe".charAt(ordinal());
	}
}
