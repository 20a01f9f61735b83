// Stand-in for the server API (Paper 1.20).
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends CommandSender {
    /** A player's own inventory: its top is the 2x2 crafting grid and result. */
    private InventoryView openInventory = new InventoryView(new Inventory(null, InventoryType.CRAFTING, Component.text("Crafting")));

    public Player(String name) { super(name); }

    public InventoryView getOpenInventory() { return openInventory; }

    public void openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        System.out.println("[" + getName() + "] opened " + inventory);
    }
}
