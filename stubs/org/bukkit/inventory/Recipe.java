// Stand-in for the server API (Paper 1.20).
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

/**
 * Lacks Bukkit's getResult; result stays protected.
 */
public abstract class Recipe {
    private final NamespacedKey key;
    protected final ItemStack result;

    protected Recipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public NamespacedKey getKey() { return key; }
}
