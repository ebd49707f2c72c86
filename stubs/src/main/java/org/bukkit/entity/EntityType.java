// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.entity;

/** The mobs that a spawner can spawn. */
public enum EntityType {
    CREEPER, SKELETON, SPIDER, ZOMBIE, SLIME, GHAST, PIG_ZOMBIE, ENDERMAN, CAVE_SPIDER, SILVERFISH,
    BLAZE, MAGMA_CUBE, BAT, WITCH, PIG, SHEEP, COW, CHICKEN, SQUID, WOLF, MUSHROOM_COW, SNOWMAN,
    OCELOT, IRON_GOLEM, VILLAGER
}
