// Stand-in for the server API (Paper 1.20).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.NamespacedKey;

public class ShapelessRecipe extends Recipe {
    private final List<ItemStack> ingredients = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) { super(key, result); }

    /**
     * Adds without the nine-ingredient limit that Bukkit's recipe enforces.
     */
    public void addIngredient(ItemStack ingredient) { ingredients.add(ingredient); }

    public List<ItemStack> getIngredientList() { return ingredients.stream().map(ItemStack::clone).toList(); }

    @Override
    public String toString() { return "shapeless " + ingredients + " -> " + result; }
}
