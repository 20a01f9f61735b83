/*
 * Builds one ItemStack in a single call, converting color codes in the name and in each lore line
 * before setting them as Adventure text components on the item's meta.
 */
package rbfz.me.utils.inventory;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.Nullable;

import rbfz.me.utils.type.TextUtils;

public class ItemBuilder {

    public static ItemStack itemBuilder(Material material, int amount, String name, @Nullable List<String> lore, List<ItemFlag> flags) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();

        meta.displayName(Component.text(TextUtils.processColorCodes(name)));

        // A null lore leaves the item's existing lore as it is, while an empty list sets empty
        // lore.
        if (lore != null) {
            List<Component> components = new ArrayList<>();
            for (String line : lore) {
                components.add(Component.text(TextUtils.processColorCodes(line)));
            }
            meta.lore(components);
        }

        // Null flags are skipped, which is how InvBackground calls this method.
        if (flags != null) {
            for (ItemFlag flag : flags) {
                meta.addItemFlags(flag);
            }
        }

        item.setItemMeta(meta);
        return item;
    }

}
