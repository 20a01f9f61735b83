// Stand-in for the server API (Paper 1.20).
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private boolean cancelled;

    /**
     * Carries no slot, click or action, unlike Bukkit's event.
     */
    public InventoryClickEvent(InventoryView view) { this.view = view; }

    public InventoryView getView() { return view; }

    public Inventory getInventory() { return view.getTopInventory(); }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
