// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

/** The state of a spawner block: the mob it spawns. */
public interface CreatureSpawner extends BlockState {
    EntityType getSpawnedType();

    void setSpawnedType(EntityType type);
}
