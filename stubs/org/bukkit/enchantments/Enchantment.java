// Stand-in for the server API (Paper 1.20).
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, DURABILITY, FIRE_ASPECT, LOOT_BONUS_BLOCKS;

    /**
     * Only these four names resolve here, unlike Bukkit.
     */
    public static Enchantment getByName(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}
