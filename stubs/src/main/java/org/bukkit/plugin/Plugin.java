// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.plugin;

/** A plug-in, as the server knows it. */
public interface Plugin {
    PluginDescriptionFile getDescription();
}
