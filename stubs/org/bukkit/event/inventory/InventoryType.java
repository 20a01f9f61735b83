// Stand-in for the server API (Paper 1.20).
package org.bukkit.event.inventory;

public enum InventoryType {
    DROPPER(9), CHEST(27), CRAFTING(5);

    private final int size;

    InventoryType(int size) { this.size = size; }

    public int getDefaultSize() { return size; }
}
