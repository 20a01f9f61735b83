// Stand-in for the server API (Paper 1.20).
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, WATER, LAVA, STONE, COBBLESTONE, OAK_PLANKS, STICK, COAL, IRON_INGOT, GOLD_INGOT, REDSTONE, EMERALD, DIAMOND, DIAMOND_SWORD, BARRIER;

    /**
     * Only upper-cases the name; Bukkit's matchMaterial also handles a minecraft: prefix and
     * spaces.
     */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public boolean isAir() { return this == AIR; }

    public boolean isItem() { return this != WATER && this != LAVA; }
}
