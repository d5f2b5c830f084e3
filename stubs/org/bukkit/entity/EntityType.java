// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public enum EntityType
{
	CREEPER, SKELETON, SPIDER, GIANT, SLIME, GHAST, PIG_ZOMBIE, ENDERMAN, CAVE_SPIDER, SILVERFISH, BLAZE, MAGMA_CUBE, WITCH, ZOMBIE
}
