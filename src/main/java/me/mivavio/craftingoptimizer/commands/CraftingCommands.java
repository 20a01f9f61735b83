/*
 * Handles the craftingoptimizer command for players only, matching the first argument without
 * regard to case and sending it to one of three actions: a full reload of the recipes, creating a
 * template recipe file, or opening a recipe's ingredient view.
 */
package me.mivavio.craftingoptimizer.commands;

import me.mivavio.craftingoptimizer.crafting.CraftingGenerator;
import me.mivavio.craftingoptimizer.crafting.CraftingRecipeView;
import me.mivavio.craftingoptimizer.crafting.CraftingRegister;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class CraftingCommands implements CommandExecutor {
    private final Plugin plugin;

    public CraftingCommands(Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Console and other non-player senders get a notice and true, so Bukkit prints no usage
        // text for them.
        if (sender instanceof Player player) {
            if (args.length > 0) {
                if (args[0].equalsIgnoreCase("reload")) {
                    // Unregistering first removes the old recipes and empties the shared key list,
                    // so reading the files again does not add each key a second time.
                    CraftingRegister.unregisterCraftingRecipes(plugin);
                    CraftingRegister.registerCraftingRecipes(plugin, player);
                    return true;
                }
                if (args[0].equalsIgnoreCase("generateFile")) {
                    if (args.length > 1) {
                        CraftingGenerator.generateCraftingFile(plugin, player, args[1]);
                        return true;
                    } else {
                        // There is no return here, so control falls through to the final false
                        // after this line.
                        player.sendMessage("Usage: /co generateFile <fileName>");
                    }
                } else if (args[0].equalsIgnoreCase("view")) {
                    if (args.length > 1) {
                        CraftingRecipeView.viewCraftingRecipe(plugin, player, args[1]);
                        return true;
                    }
                }
            }
        } else {
            sender.sendMessage("Only players can execute this command.");
            return true;
        }
        // False makes Bukkit print the command's configured usage; this is reached when there is
        // no argument, the subcommand is unknown, view has no id, or generateFile has no name.
        return false;
    }
}
