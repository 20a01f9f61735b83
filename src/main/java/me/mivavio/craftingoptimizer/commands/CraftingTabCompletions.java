/*
 * Suggests arguments for the craftingoptimizer command: the three subcommand names at the first
 * position, and at the second either a file-name placeholder for generateFile or, for view, the id
 * read from each file in the plugin's recipes folder.
 */
package me.mivavio.craftingoptimizer.commands;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CraftingTabCompletions implements TabCompleter {
    private final Plugin plugin;

    public CraftingTabCompletions(Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        List<String> completions = new ArrayList<>();
        // The suggestions are not narrowed by what the player has typed so far, and a third or
        // later argument gets an empty list.
        if (args.length == 1) {
            completions.add("reload");
            completions.add("generateFile");
            completions.add("view");
        } else if (args.length == 2) {
            if (args[0].equalsIgnoreCase("generateFile")) {
                completions.add("[id]");
            } else if (args[0].equalsIgnoreCase("view")) {
                // Ids are read straight from the files, so disabled or unloaded recipes are
                // offered too; view then answers those with its not-found message.
                File file = new File(plugin.getDataFolder() + File.separator + "recipes");
                for (File r : file.listFiles()) {
                    String id = YamlConfiguration.loadConfiguration(r).getString("id");
                    if (id != null) {
                        completions.add(id);
                    }
                }
            }
        }
        return completions;
    }
}
