// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/** A player on the server. */
public interface Player extends CommandSender {
    boolean isOp();

    ItemStack getItemInHand();
}
