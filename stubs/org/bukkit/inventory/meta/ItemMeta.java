// Stand-in for the server API (Paper 1.20).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    private Component displayName;
    private List<Component> lore;
    private Integer customModelData;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final Set<ItemFlag> flags = new LinkedHashSet<>();
    private final List<Map.Entry<Attribute, AttributeModifier>> attributes = new ArrayList<>();

    public ItemMeta() { }

    public ItemMeta(ItemMeta other) {
        displayName = other.displayName;
        lore = other.lore;
        customModelData = other.customModelData;
        enchants.putAll(other.enchants);
        flags.addAll(other.flags);
        attributes.addAll(other.attributes);
    }

    public void displayName(Component name) { displayName = name; }

    public void lore(List<Component> lines) { lore = List.copyOf(lines); }

    public void setLore(List<String> lines) { lore = lines.stream().map(line -> (Component) Component.text(line)).toList(); }

    public void setCustomModelData(Integer data) { customModelData = data; }

    /**
     * Stores any level and ignores the flag, unlike the server, which rejects out-of-range levels
     * unless the flag is set and returns whether anything changed.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }

    public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(List.of(itemFlags)); }

    /**
     * Accepts duplicate modifiers, which the server rejects with an exception.
     */
    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier) { attributes.add(Map.entry(attribute, modifier)); }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (displayName != null) {
            text.append(" name=").append(PlainTextComponentSerializer.plainText().serialize(displayName));
        }
        if (lore != null) {
            text.append(" lore=").append(lore.stream().map(PlainTextComponentSerializer.plainText()::serialize).toList());
        }
        if (customModelData != null) {
            text.append(" model=").append(customModelData);
        }
        if (!enchants.isEmpty()) {
            text.append(" enchants=").append(enchants);
        }
        if (!flags.isEmpty()) {
            text.append(" flags=").append(flags);
        }
        if (!attributes.isEmpty()) {
            text.append(" attributes=").append(attributes);
        }
        return text.toString();
    }
}
