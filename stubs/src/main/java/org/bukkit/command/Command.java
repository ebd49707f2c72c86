// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.command;

/** A command that plugin.yml declares, as the server hands it to the plug-in. */
public class Command {
    private final String name;

    /**
     * Bukkit's Command is abstract; this one is built directly from a name.
     */
    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
