// Stand-in for the server API and the server itself: loads the plug-in from plugin.yml and runs a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("Console");
    private final Player player = new Player("Steve");
    private JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
        // A later Server silently replaces the earlier one; Bukkit.setServer throws once a server
        // is set.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public Recipe getRecipe(NamespacedKey key) { return recipes.get(key); }

    /**
     * A recipe with the same key is overwritten and nothing is returned; Bukkit's addRecipe
     * returns a boolean.
     */
    public void addRecipe(Recipe recipe) { recipes.put(recipe.getKey(), recipe); }

    public void removeRecipe(NamespacedKey key) { recipes.remove(key); }

    public void broadcast(Component message) {
        // Colours and formatting are lost, since both receivers get plain text, and no recipient
        // count is returned.
        String text = PlainTextComponentSerializer.plainText().serialize(message);
        player.sendMessage(text);
        console.sendMessage(text);
    }

    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        // The main class comes from the test class path, not from a plug-in jar with its own class
        // loader.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins" + File.separator + name));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((command, options) -> {
            PluginCommand pluginCommand = new PluginCommand(String.valueOf(options.get("usage")));
            commands.put(command, pluginCommand);
            ((List<String>) options.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias, pluginCommand));
        });
        plugin.onEnable();
    }

    public void stop() { plugin.onDisable(); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return command != null;
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Runs one console line; false when the line asks the server to stop. */
    public boolean handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", 2);
        switch (words[0]) {
            case "stop" -> {
                return false;
            }
            case "recipes" -> recipes.forEach((key, recipe) -> System.out.println(key + ": " + recipe));
            case "tab" -> System.out.println(tabComplete(player, words[1].substring(1)));
            case "click" -> {
                InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory());
                pluginManager.callEvent(event);
                System.out.println("click " + words[1] + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
            }
            case "console" -> {
                if (!dispatchCommand(console, words[1].substring(1))) {
                    System.out.println("Unknown command: " + words[1]);
                }
            }
            default -> {
                if (!line.startsWith("/") || !dispatchCommand(player, line.substring(1))) {
                    System.out.println("Unknown command: " + line);
                }
            }
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!server.handle(line)) {
                    break;
                }
            } catch (Exception | LinkageError e) {
                System.out.println("[Server] ERROR: " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
        }
        server.stop();
    }
}
