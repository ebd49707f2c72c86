// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

/** A crafting recipe whose rows of keys fix where each ingredient lies in the grid. */
public class ShapedRecipe implements Recipe {
    private final ItemStack result;
    private String[] rows = new String[0];
    private final Map<Character, MaterialData> ingredients = new LinkedHashMap<>();

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... rows) {
        this.rows = rows.clone();
        return this;
    }

    /**
     * Keys missing from the shape are accepted here; Bukkit rejects them.
     */
    public ShapedRecipe setIngredient(char key, MaterialData ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        return setIngredient(key, new MaterialData(ingredient));
    }

    public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
        return setIngredient(key, new MaterialData(ingredient, (byte) data));
    }

    @Override
    public ItemStack getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "shaped " + result + " [" + String.join("|", rows) + "] " + ingredients;
    }
}
