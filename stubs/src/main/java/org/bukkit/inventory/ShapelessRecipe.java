// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

/** A crafting recipe whose ingredients may lie anywhere in the grid. */
public class ShapelessRecipe implements Recipe {
    private final ItemStack result;
    private final List<MaterialData> ingredients = new ArrayList<>();

    public ShapelessRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapelessRecipe addIngredient(MaterialData ingredient) {
        // No nine-ingredient limit here; Bukkit throws past nine.
        ingredients.add(ingredient);
        return this;
    }

    public ShapelessRecipe addIngredient(Material ingredient) {
        return addIngredient(new MaterialData(ingredient));
    }

    @Override
    public ItemStack getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "shapeless " + result + " " + ingredients;
    }
}
