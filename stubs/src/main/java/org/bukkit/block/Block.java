// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.block;

import org.bukkit.Material;

/** A block in the world. */
public interface Block {
    Material getType();

    int getTypeId();

    BlockState getState();
}
