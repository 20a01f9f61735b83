// Stand-in for the server API (Paper 1.20).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class ShapedRecipe extends Recipe {
    private String[] rows;
    private final Map<Character, ItemStack> ingredients = new HashMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) { super(key, result); }

    /**
     * No check of row count or row lengths, and setIngredient accepts keys missing from the shape;
     * Bukkit rejects both.
     */
    public ShapedRecipe shape(String... rows) {
        this.rows = rows;
        return this;
    }

    public void setIngredient(char key, ItemStack ingredient) { ingredients.put(key, ingredient); }

    public String[] getShape() { return rows.clone(); }

    public Map<Character, ItemStack> getIngredientMap() {
        Map<Character, ItemStack> map = new LinkedHashMap<>();
        for (String row : rows) {
            for (char key : row.toCharArray()) {
                map.put(key, ingredients.containsKey(key) ? ingredients.get(key).clone() : null);
            }
        }
        return map;
    }

    @Override
    public String toString() { return "shaped " + Arrays.toString(rows) + " " + getIngredientMap() + " -> " + result; }
}
