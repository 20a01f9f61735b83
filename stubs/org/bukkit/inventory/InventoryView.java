// Stand-in for the server API (Paper 1.20).
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public class InventoryView {
    private final Player player;
    private final Inventory top;

    public InventoryView(Player player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public Player getPlayer() { return player; }

    public Inventory getTopInventory() { return top; }

    public Component title() { return top.title; }
}
