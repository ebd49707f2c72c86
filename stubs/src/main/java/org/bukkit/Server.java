// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

/** The server a plug-in runs in. */
public interface Server {
    boolean addRecipe(Recipe recipe);

    /** Drops every recipe that a plug-in added. */
    void resetRecipes();

    PluginManager getPluginManager();
}
