// Stand-in for the server API (Paper 1.20).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

    public YamlConfiguration() { super(new LinkedHashMap<>()); }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            // I/O errors and malformed YAML are thrown; Bukkit's loadConfiguration logs them and
            // returns an empty configuration.
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> values = new Yaml().load(reader);
                if (values != null) {
                    config.values.putAll(values);
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return config;
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, writer);
        }
    }
}
