// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

/** A furnace recipe: the source is smelted into the result. */
public class FurnaceRecipe implements Recipe {
    private final ItemStack result;
    private final MaterialData source;

    public FurnaceRecipe(ItemStack result, MaterialData source) {
        this.result = result;
        this.source = source;
    }

    public FurnaceRecipe(ItemStack result, Material source, int data) {
        this(result, new MaterialData(source, (byte) data));
    }

    @Override
    public ItemStack getResult() {
        return result;
    }

    @Override
    public String toString() {
        // This listing format is the stub's own; Bukkit's FurnaceRecipe has no such toString.
        return "furnace " + result + " <- " + source;
    }
}
