// Stand-in for the server API (Paper 1.20).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private File dataFolder;
    private final Logger logger = Logger.getAnonymousLogger();

    public void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) { System.out.println("[" + name + "] " + record.getLevel() + ": " + record.getMessage()); }

            public void flush() { }

            public void close() { }
        });
    }

    public void onEnable() { }

    public void onDisable() { }

    public Server getServer() { return server; }

    public String getName() { return name; }

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return logger; }

    public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

    public void saveResource(String path, boolean replace) {
        File target = new File(dataFolder, path);
        // Skips silently where the server logs a warning that the file already exists.
        if (target.exists() && !replace) {
            return;
        }
        target.getParentFile().mkdirs();
        // A missing resource gives a null stream here, where the server throws
        // IllegalArgumentException.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
