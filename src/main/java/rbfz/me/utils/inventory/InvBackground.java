/*
 * Fills an inventory with background items whose name is only a color code, and returns the same
 * inventory.
 */
package rbfz.me.utils.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class InvBackground {

    public static Inventory invBackground(Inventory inv, Material firstMaterial, Material secondMaterial) {
        int i = 0;
        while (i < inv.getSize()) {
            inv.setItem(i++, ItemBuilder.itemBuilder(firstMaterial, 1, "&7", null, null));
        }
        // Overwrites the middle slots: in a 54-slot inventory, slots 9 to 44 take the second
        // material, so the top and bottom rows keep the first.
        i = 9;
        while (i < inv.getSize() - 9) {
            inv.setItem(i++, ItemBuilder.itemBuilder(secondMaterial, 1, "&7", null, null));
        }
        return inv;
    }

}
