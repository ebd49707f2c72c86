// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.inventory;

/** A recipe that a plug-in hands to the server; its toString names its result and ingredients. */
public interface Recipe {
    ItemStack getResult();
}
