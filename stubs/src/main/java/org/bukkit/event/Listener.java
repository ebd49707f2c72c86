// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.event;

/** A class whose {@link EventHandler} methods receive events. */
public interface Listener {
}
