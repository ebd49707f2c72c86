// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.command;

/** Whoever runs a command. */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);
}
