// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.block;

/** What a block holds beyond its type. */
public interface BlockState {
}
