// Stand-in for the server API (Paper 1.20).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /**
     * Never null, even for AIR, where Bukkit returns null.
     */
    public ItemMeta getItemMeta() { return new ItemMeta(meta); }

    public void setItemMeta(ItemMeta meta) { this.meta = new ItemMeta(meta); }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        return copy;
    }

    @Override
    public String toString() { return type + " x" + amount + meta; }
}
