/*
 * Shows a recipe read-only in a dropper-sized window and cancels clicks there. The view command
 * builds a holderless dropper inventory titled with the lowercased id. It fills the inventory from
 * the server's shaped or shapeless recipe for that key and opens it. The click listener recognises
 * such windows by comparing the view's title with the title built for each id in the recipes
 * folder.
 */
package me.mivavio.craftingoptimizer.crafting;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.mivavio.craftingoptimizer.options.Lang;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.Plugin;

import rbfz.me.utils.type.ComponentUtils;

public class CraftingRecipeView implements Listener {
    private final Plugin plugin;
    /**
     * Both the viewer and the click check must build the title the same way, lowercasing the id,
     * or clicks in the view stop being cancelled.
     */
    private static final Component title = Component.text("Viewing Recipe: {id}");

    public CraftingRecipeView(Plugin plugin) {
        this.plugin = plugin;
    }

    public static void viewCraftingRecipe(Plugin plugin, Player player, String recipeID) {
        Inventory inv = Bukkit.createInventory(null, InventoryType.DROPPER, ComponentUtils.componentReplace(title, "{id}", recipeID.toLowerCase(Locale.ROOT)));

        boolean foundMatch = false;
        NamespacedKey key = new NamespacedKey(plugin, recipeID);
        // Only keys this plugin recorded while loading can be viewed; any other recipe gets the
        // not-found message even when Bukkit knows it.
        for (NamespacedKey k : CraftingRegister.recipes) {
            if (k.equals(key)) {
                foundMatch = true;
                break;
            }
        }
        if (!foundMatch) {
            player.sendMessage(Lang.UNABLE_TO_FIND_RECIPE.text().replace("{id}", recipeID));
            return;
        }

        Recipe r = Bukkit.getRecipe(key);
        if (r instanceof ShapedRecipe recipe) {
            Map<Character, ItemStack> ingredientMap = recipe.getIngredientMap();
            String[] shape = recipe.getShape();

            for (int row = 0; row < shape.length; ++row) {
                String rowShape = shape[row];

                for (int col = 0; col < rowShape.length(); ++col) {
                    char ingredientKey = rowShape.charAt(col);
                    ItemStack ingredient = ingredientMap.get(ingredientKey);
                    // Dropper slots run from 0 to 8 row by row, so row 1, column 2 maps to 1*3+2 =
                    // 5; a character with no ingredient leaves its slot empty.
                    int slot = row * 3 + col;
                    inv.setItem(slot, ingredient != null ? ingredient.clone() : null);
                }
            }
        } else if (r instanceof ShapelessRecipe shapelessRecipe) {
            List<ItemStack> ingredients = shapelessRecipe.getIngredientList();

            // Ingredients fill slots from 0 upward in list order, and anything past the ninth is
            // dropped.
            for (int i = 0; i < ingredients.size() && i < 9; ++i) {
                inv.setItem(i, ingredients.get(i).clone());
            }
        }

        player.openInventory(inv);
    }

    @EventHandler
    public void on(InventoryClickEvent event) {
        File file = new File(plugin.getDataFolder() + File.separator + "recipes");
        for (File r : file.listFiles()) {
            String recipeID = String.valueOf(YamlConfiguration.loadConfiguration(r).get("id")).toLowerCase(Locale.ROOT);
            // A click is cancelled when the title matches any file's id title and the inventory is
            // a holderless dropper, as the viewer creates it; every click rereads all recipe
            // files.
            if (event.getView().title().equals(ComponentUtils.componentReplace(title, "{id}", recipeID))) {
                if (event.getInventory().getHolder() == null && event.getInventory().getType() == InventoryType.DROPPER) {
                    event.setCancelled(true);
                }
            }
        }
    }
}
