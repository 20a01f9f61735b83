// Stand-in for the server API (Paper 1.20).
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

public class InventoryView {
    private final Inventory top;

    /**
     * Top inventory only; Bukkit's view also has a bottom one.
     */
    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() { return top; }

    public Component title() { return top.title; }
}
