// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.inventory;

import org.bukkit.Material;

/** An amount of one material; the durability is the item's data value. */
public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public short getDurability() {
        return durability;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // The stub's own format, also used by equals; Bukkit prints ItemStack{TYPE x N}.
        return amount + " " + type + (durability == 0 ? "" : ":" + durability);
    }
}
