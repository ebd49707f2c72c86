// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.event;

/** Something that happens on the server and is handed to the listeners. */
public abstract class Event {
}
