// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit;

import java.util.Iterator;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

/** The server a plug-in runs in. */
public interface Server {
    boolean addRecipe(Recipe recipe);

    /** Every recipe the server holds; its remove() takes the last one given out of the server. */
    Iterator<Recipe> recipeIterator();

    PluginManager getPluginManager();
}
