// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit;

/** Chat colours; in a string each stands as the section sign and its colour code. */
public enum ChatColor {
    /**
     * Four colours only; Bukkit has sixteen plus formats.
     */
    DARK_RED('4'), GOLD('6'), AQUA('b'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
