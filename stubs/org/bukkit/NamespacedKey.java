// Stand-in for the server API (Paper 1.20).
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {
    /**
     * No key validation here; Bukkit throws IllegalArgumentException on invalid characters.
     */
    public NamespacedKey(Plugin plugin, String key) { this(plugin.getName().toLowerCase(Locale.ROOT), key.toLowerCase(Locale.ROOT)); }

    @Override
    public String toString() { return namespace + ":" + key; }
}
