// Stand-in for the server API (Paper 1.20).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends CommandSender {
    private InventoryView openInventory;

    public Player(String name) { super(name); }

    public InventoryView getOpenInventory() { return openInventory; }

    public void openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        System.out.println("[" + getName() + "] opened " + inventory);
    }
}
