/*
 * Boots the plugin: enabling attaches both listeners, loads the recipe files with no player to
 * notify, writes the bundled example and wires the command's executor and tab completer, while
 * disabling removes the recipes that were added.
 */
package me.mivavio.craftingoptimizer;

import me.mivavio.craftingoptimizer.commands.CraftingCommands;
import me.mivavio.craftingoptimizer.commands.CraftingTabCompletions;
import me.mivavio.craftingoptimizer.crafting.CraftingRecipeView;
import me.mivavio.craftingoptimizer.crafting.CraftingRegister;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new CraftingRegister(this), this);
        pluginManager.registerEvents(new CraftingRecipeView(this), this);

        // Loading runs before the example file is written, so a freshly written example is only
        // loaded on a later reload or restart.
        CraftingRegister.registerCraftingRecipes(this, null);

        saveResource("recipes/example.yml", true);

        getCommand("craftingoptimizer").setExecutor(new CraftingCommands(this));
        getCommand("craftingoptimizer").setTabCompleter(new CraftingTabCompletions(this));
    }

    @Override
    public void onDisable() {
        CraftingRegister.unregisterCraftingRecipes(this);
    }
}
