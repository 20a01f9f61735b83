/*
 * Turns each YAML file in the plugin's recipes folder into a Bukkit crafting recipe and keeps the
 * added keys in a shared static list. The viewer checks that list, and unregistering empties it.
 * Each file needs an id and must not be disabled. Its result section builds the output item and
 * its meta, its keys section supplies the ingredients, and the recipe is then added and its key
 * recorded. Problems in a file go to the given player when there is one; meta problems are logged
 * to the server.
 */
package me.mivavio.craftingoptimizer.crafting;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import me.mivavio.craftingoptimizer.options.Lang;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.Nullable;

import rbfz.me.utils.type.TextUtils;

public class CraftingRegister implements Listener {
    private final Plugin plugin;
    /**
     * Holds the keys added by registerCraftingRecipes, in load order. Loading never checks whether
     * a key is already listed, which is why reload unregisters first.
     */
    public static List<NamespacedKey> recipes = new ArrayList<>();

    public CraftingRegister(Plugin plugin) {
        this.plugin = plugin;
    }

    /**
     * When the player is not null, they get one message per file saying whether it loaded or why
     * it was skipped; startup passes null, so nothing is sent.
     */
    public static void registerCraftingRecipes(Plugin plugin, @Nullable Player player) {
        File file = new File(plugin.getDataFolder() + File.separator + "recipes");

        // listFiles gives null when the recipes folder is missing or is not a directory, and then
        // nothing is loaded.
        if (file.listFiles() == null) {
            return;
        }

        for (File recipeFile : file.listFiles()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(recipeFile);
            // A file without an id is skipped. The id becomes the key in this plugin's namespace,
            // so two files with the same id produce the same key.
            if (config.get("id") == null) {
                if (player != null) {
                    player.sendMessage(Lang.UNKNOWN_RECIPE_ID.text().replace("{file}", recipeFile.getName()));
                }
            } else {
                String id = String.valueOf(config.get("id"));
                NamespacedKey key = new NamespacedKey(plugin, id);
                // A missing enabled entry counts as enabled, so only an explicit false skips the
                // file.
                if (!config.getBoolean("enabled", true)) {
                    if (player != null) {
                        player.sendMessage(Lang.RECIPE_IS_DISABLED.text().replace("{id}", id).replace("{file}", recipeFile.getName()));
                    }
                } else {
                    String resultType = config.getString("result.type");
                    // If the result type matches no material, the whole file is skipped with the
                    // unknown-material message.
                    Material material = Material.matchMaterial(resultType);
                    if (material == null) {
                        if (player != null) {
                            player.sendMessage(Lang.UNKNOWN_RECIPE_MATERIAL.text().replace("{material}", resultType).replace("{file}", recipeFile.getName()));
                        }
                    } else {
                        ItemStack result = new ItemStack(material, config.getInt("result.amount", 1));

                        ItemMeta meta = result.getItemMeta();
                        ConfigurationSection metaSection = config.getConfigurationSection("result");

                        if (metaSection != null) {
                            // Each top-level key of the result section is matched without regard
                            // to case. Type and amount have no branch here because they were read
                            // above, and other keys are ignored.
                            for (String metaKey : metaSection.getKeys(false)) {
                                if (metaKey.equalsIgnoreCase("name")) {
                                    meta.displayName(Component.text(TextUtils.processColorCodes(String.valueOf(config.get("result." + metaKey)))));
                                } else if (metaKey.equalsIgnoreCase("lore")) {
                                    meta.setLore(TextUtils.processColorCodes(config.getStringList("result." + metaKey)));
                                } else if (metaKey.equalsIgnoreCase("custom-model-data")) {
                                    meta.setCustomModelData(config.getInt("result." + metaKey));
                                } else if (metaKey.equalsIgnoreCase("enchantments")) {
                                    Set<String> enchantKeys = config.getConfigurationSection("result." + metaKey).getKeys(false);
                                    for (String enchantKey : enchantKeys) {
                                        // Looked up by the enchantment's name, with the level
                                        // defaulting to 1; the true argument lets the level go
                                        // above the enchantment's normal maximum. Unknown names
                                        // are only logged, not reported to the player.
                                        Enchantment enchantment = Enchantment.getByName(enchantKey);
                                        if (enchantment != null) {
                                            meta.addEnchant(enchantment, config.getInt("result.enchantments." + enchantKey, 1), true);
                                        } else {
                                            plugin.getLogger().warning("Unknown enchantment: " + enchantKey);
                                        }
                                    }
                                } else if (metaKey.equalsIgnoreCase("item-flags")) {
                                    Set<String> itemFlagKeys = config.getConfigurationSection("result." + metaKey).getKeys(false);
                                    for (String flagKey : itemFlagKeys) {
                                        // Flag names must match the ItemFlag constant exactly,
                                        // case included, and a flag is added only when its value
                                        // is true; for example, HIDE_ENCHANTS: true adds the flag,
                                        // while hide_enchants is logged as unknown.
                                        ItemFlag flag = Arrays.stream(ItemFlag.values()).filter(itemFlag -> itemFlag.name().equals(flagKey)).findFirst().orElse(null);
                                        if (flag != null) {
                                            if (config.getBoolean("result.item-flags." + flagKey, false)) {
                                                meta.addItemFlags(flag);
                                            }
                                        } else {
                                            plugin.getLogger().warning("Unknown item flag: " + flagKey);
                                        }
                                    }
                                } else if (metaKey.equalsIgnoreCase("attributes")) {
                                    Set<String> attributeKeys = config.getConfigurationSection("result." + metaKey).getKeys(false);
                                    if (attributeKeys != null) {
                                        for (String attributeKey : attributeKeys) {
                                            try {
                                                // Names are uppercased before valueOf, so lower-case
                                                // names are accepted. An unknown name throws
                                                // IllegalArgumentException, which is logged and
                                                // skips only that attribute.
                                                Attribute attribute = Attribute.valueOf(attributeKey.toUpperCase());
                                                double amount = config.getDouble("result." + metaKey + "." + attributeKey, 1);
                                                // Each load creates a new modifier with a random
                                                // UUID, named after the config key, that adds the
                                                // configured amount (default 1) to the attribute.
                                                AttributeModifier modifier = new AttributeModifier(
                                                        UUID.randomUUID(),
                                                        attributeKey,
                                                        amount,
                                                        AttributeModifier.Operation.ADD_NUMBER
                                                );
                                                meta.addAttributeModifier(attribute, modifier);
                                            } catch (IllegalArgumentException ex) {
                                                plugin.getLogger().warning("Unknown attribute: " + attributeKey);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The edited meta has to be set back on the stack, because changing the
                        // meta alone does not change the result item.
                        result.setItemMeta(meta);

                        Recipe recipe;
                        // Recipes are shaped unless shaped is false. The rows come from the shape
                        // list, for example AAA, BBB, CCC for three rows of three.
                        if (config.getBoolean("shaped", true)) {
                            recipe = new ShapedRecipe(key, result).shape(config.getStringList("shape").toArray(new String[0]));
                        } else {
                            recipe = new ShapelessRecipe(key, result);
                        }

                        ConfigurationSection itemKeysConfigSection = config.getConfigurationSection("keys");

                        if (itemKeysConfigSection != null) {
                            for (String itemKey : itemKeysConfigSection.getKeys(false)) {
                                // A key with no value falls back to BARRIER. A value that matches
                                // no material is reported, and only that ingredient is skipped, so
                                // the recipe is still added without it.
                                String matName = config.getString("keys." + itemKey, "BARRIER");
                                Material mat = Material.matchMaterial(matName);

                                if (mat == null) {
                                    if (player != null) {
                                        player.sendMessage(Lang.UNKNOWN_RECIPE_MATERIAL.text().replace("{material}", matName).replace("{file}", recipeFile.getName()));
                                    }
                                    continue;
                                }

                                // For shaped recipes only the first character of the key names a
                                // shape symbol, so a key AB maps to A; for shapeless recipes the
                                // letters carry no meaning and each entry adds one ingredient.
                                if (recipe instanceof ShapedRecipe shapedRecipe) {
                                    shapedRecipe.setIngredient(itemKey.charAt(0), new ItemStack(mat));
                                } else {
                                    ((ShapelessRecipe) recipe).addIngredient(new ItemStack(mat));
                                }
                            }
                        }

                        // The key is recorded only after addRecipe returns, so the list holds only
                        // keys the server was given.
                        Bukkit.addRecipe(recipe);
                        recipes.add(key);
                        plugin.getLogger().info("Successfully loaded recipe: " + key);
                        if (player != null) {
                            player.sendMessage(Lang.SUCCESSFULLY_LOADED_RECIPE.text().replace("{id}", id).replace("{file}", recipeFile.getName()));
                        }
                    }
                }
            }
        }
    }

    public static void unregisterCraftingRecipes(Plugin plugin) {
        // Removes each recorded key from the server, skipping nulls, then clears the list so the
        // next load starts empty; recipes not in the list are left alone.
        for (NamespacedKey key : recipes) {
            if (key != null) {
                Bukkit.removeRecipe(key);
                plugin.getLogger().info("Unloaded crafting recipe: " + key);
            }
        }
        recipes.clear();
    }
}
