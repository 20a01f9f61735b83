/*
 * Creates a starter recipe file in the plugin's recipes folder. The player's text is cleaned into
 * a file name, and an existing file with that name is left untouched. Otherwise a disabled, shaped
 * 3x3 recipe is written, with a random item material for each row. The cleaned name also becomes
 * the recipe id.
 */
package me.mivavio.craftingoptimizer.crafting;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.mivavio.craftingoptimizer.options.Lang;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CraftingGenerator {
    /**
     * These characters are replaced by spaces before the name is used in a path, and the spaces
     * later become underscores.
     */
    private static final List<Character> blockedCharacters = new ArrayList<>(
            List.of(
                    '[',
                    ']',
                    '(',
                    ')',
                    '\\',
                    '/',
                    ':',
                    '*',
                    '?',
                    '"',
                    '<',
                    '>',
                    '|'
            )
    );

    public static void generateCraftingFile(Plugin plugin, Player player, String fileName) {
        // Worked example: "my:recipe.yml" loses ".yml", the ':' becomes a space to give "my
        // recipe", and trimming plus underscores give "my_recipe", saved as my_recipe.yml; every
        // ".yml" in the name is removed, not only a trailing one.
        fileName = fileName.replace(".yml", "");
        for (char c : blockedCharacters) {
            fileName = fileName.replace(c, ' ');
        }
        fileName = fileName.trim();
        fileName = fileName.replace(" ", "_");
        File file = new File(plugin.getDataFolder() + File.separator + "recipes", fileName + ".yml");

        if (file.exists()) {
            player.sendMessage(Lang.RECIPE_FILE_ALREADY_EXISTS.text().replace("{file}", fileName));
            return;
        }

        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set("id", fileName);
        // The file is written as disabled, so a reload reports it as disabled until enabled is set
        // to true in the file.
        config.set("enabled", false);
        config.set("shaped", true);
        config.set("result.type", "DIAMOND");
        config.set("result.name", "Recipe Item");
        config.set("shape", List.of(
                "AAA",
                "BBB",
                "CCC"
        ));
        // Each of the three shape letters gets its own random material, so the three rows can
        // differ.
        config.set("keys.A", String.valueOf(randomMaterial()));
        config.set("keys.B", String.valueOf(randomMaterial()));
        config.set("keys.C", String.valueOf(randomMaterial()));
        try {
            config.save(file);
            player.sendMessage("Successfully created file! {file}".replace("{file}", fileName));
        } catch (IOException ex) {
            player.sendMessage("Failed to create file.");
        }
    }

    /**
     * Picks uniformly from all Material constants, with the upper bound exclusive, and calls
     * itself again until the pick is an item and not air, so block-only and air entries are never
     * returned.
     */
    private static Material randomMaterial() {
        Material[] materials = Material.values();
        Material material = materials[new Random().nextInt(0, materials.length)];
        if (material == null || material.isAir() || !material.isItem()) {
            return randomMaterial();
        }
        return material;
    }
}
