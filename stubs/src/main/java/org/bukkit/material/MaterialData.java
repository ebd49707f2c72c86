// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.material;

import org.bukkit.Material;

/** A material with a data value; a data value below 0 matches any. */
public class MaterialData {
    private final Material type;
    private final byte data;

    public MaterialData(Material type) {
        // Bukkit's constructor uses data 0, not -1.
        this(type, (byte) -1);
    }

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return data < 0 ? type.name() : type + ":" + data;
    }
}
