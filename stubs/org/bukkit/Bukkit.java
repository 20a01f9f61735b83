// Stand-in for the server API (Paper 1.20).
package org.bukkit;

import net.kyori.adventure.text.Component;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type, Component title) { return new Inventory(owner, type, title); }

    public static Recipe getRecipe(NamespacedKey key) { return server.getRecipe(key); }

    public static void addRecipe(Recipe recipe) { server.addRecipe(recipe); }

    public static void removeRecipe(NamespacedKey key) { server.removeRecipe(key); }

    /**
     * Returns nothing; Paper's Bukkit.broadcast returns the number of recipients.
     */
    public static void broadcast(Component message) { server.broadcast(message); }
}
