// Stand-in for the server API (Paper 1.20).
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    final Component title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, InventoryType type, Component title) {
        this.holder = holder;
        this.type = type;
        this.title = title;
        this.items = new ItemStack[type.getDefaultSize()];
    }

    public int getSize() { return items.length; }

    /**
     * Keeps the given stack itself; the server stores a copy, so later changes to the stack would
     * not show there.
     */
    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    public InventoryHolder getHolder() { return holder; }

    public InventoryType getType() { return type; }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(PlainTextComponentSerializer.plainText().serialize(title) + " (" + type + ")");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append("\n  slot ").append(slot).append(": ").append(items[slot]);
            }
        }
        return text.toString();
    }
}
