// Stand-in for the server API (Paper 1.20).
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ConfigurationSection {
    protected final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) { this.values = values; }

    /**
     * deep is ignored; with deep true, Bukkit also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values.keySet().forEach(key -> keys.add(String.valueOf(key)));
        return keys;
    }

    public Object get(String path) {
        Object value = values;
        for (String part : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(part) : null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> map = values;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(parts[i], part -> new LinkedHashMap<>());
        }
        // Stores null as a value; Bukkit's set removes the key on null.
        map.put(parts[parts.length - 1], value);
    }

    public String getString(String path) { return getString(path, null); }

    public String getString(String path, String def) { return Objects.toString(get(path), def); }

    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }

    public int getInt(String path) { return getInt(path, 0); }

    public int getInt(String path, int def) { return get(path) instanceof Number value ? value.intValue() : def; }

    public double getDouble(String path, double def) { return get(path) instanceof Number value ? value.doubleValue() : def; }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            // Adds every element, nulls and maps included; Bukkit keeps only strings and primitive
            // wrappers.
            values.forEach(value -> list.add(String.valueOf(value)));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map<?, ?> map ? new ConfigurationSection((Map<String, Object>) map) : null; }
}
