/*
 * Runs the CraftingOptimizer plug-in end to end. Each test may write recipe YAML into a fresh
 * temporary folder, then starts a Server there, feeds it console lines through run and compares
 * what was printed. setUp sends System.out into a buffer before creating the Server. tearDown
 * stops the server and restores the stream, so every test has to call server.start() first.
 */
package me.mivavio.craftingoptimizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in into the stand-in server as a server does, and types console lines as a player. */
class CraftingOptimizerTest {
    /**
     * Start of the line printed for each recipe that a reload loads; tests append the recipe ID
     * and a newline.
     */
    private static final String LOADED = "[CraftingOptimizer] INFO: Successfully loaded recipe: craftingoptimizer:";

    /**
     * A fresh folder for each test; Server.start puts the plug-in's data folder at
     * folder/plugins/<plugin.yml name>, which recipes below points into.
     */
    @TempDir
    File folder;
    /**
     * Holds all printed text, because senders, opened inventories and Server.handle all print to
     * System.out.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final PrintStream systemOut = System.out;
    private Server server;
    private File recipes;

    @BeforeEach
    void setUp() {
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        // The constructor points Bukkit's static calls at this instance, so each test talks only
        // to its own server.
        server = new Server(folder);
        recipes = new File(folder, "plugins/CraftingOptimizer/recipes");
    }

    @AfterEach
    void tearDown() {
        server.stop();
        System.setOut(systemOut);
    }

    /**
     * Clears the buffer first, so the result holds only the output of these lines; a line starting
     * with a slash runs as the player Steve.
     */
    private String run(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private void write(String name, String yaml) throws IOException {
        recipes.mkdirs();
        Files.writeString(new File(recipes, name).toPath(), yaml);
    }

    @Test
    void startLoadsRecipeFilesSavesExampleAndStopRemovesRecipes() throws Exception {
        write("sticks.yml", "id: sticks\nresult: {type: STICK, amount: 4}\nshape: [A, A]\nkeys: {A: OAK_PLANKS}\n");
        // sticks.yml is listed right after start without /co reload, so enabling the plug-in
        // already reads the recipes folder; the example.yml it saves is not in that listing.
        server.start();
        assertEquals("craftingoptimizer:sticks: shaped [A, A] {A=OAK_PLANKS x1} -> STICK x4\n", run("recipes"));
        assertTrue(new File(recipes, "example.yml").isFile());
        server.stop();
        // Empty after stop: disabling the plug-in removes its recipes from the server.
        assertEquals("", run("recipes"));
    }

    @Test
    void reloadLoadsTheExampleRecipe() throws Exception {
        server.start();
        assertEquals(LOADED + "example\n[Steve] §6§lCO §7| §aSuccessfully loaded recipe with ID: example §7(example.yml)\n", run("/co reload"));
        // The shape rows contain spaces and getIngredientMap gives every shape character an entry,
        // so the space appears as " =null".
        assertEquals("craftingoptimizer:example: shaped [ D ,  D ,  S ] { =null, D=DIAMOND x1, S=STICK x1} -> DIAMOND_SWORD x1"
                + " name=§bExample Sword lore=[§7Made from a recipe file, §eSee recipes/example.yml] model=1001"
                + " enchants={DAMAGE_ALL=5} flags=[HIDE_ENCHANTS] attributes=[GENERIC_ATTACK_DAMAGE=GENERIC_ATTACK_DAMAGE ADD_NUMBER 7.0]\n", run("recipes"));
    }

    @Test
    void reloadReportsDisabledFilesMissingIdsAndUnknownMaterials() throws Exception {
        write("old.yml", "id: old\nenabled: false\n");
        write("noid.yml", "enabled: true\n");
        write("bad.yml", "id: bad\nresult: {type: NOT_A_THING}\n");
        server.start();
        String said = run("/co reload", "recipes");
        assertTrue(said.contains("[Steve] §6§lCO §7| §eRecipe with ID \"old\" §7(old.yml)§e is disabled.\n"));
        assertTrue(said.contains("[Steve] §6§lCO §7| §cUnknown recipe ID §7(noid.yml)\n"));
        assertTrue(said.contains("[Steve] §6§lCO §7| §cUnknown recipe material: NOT_A_THING §7(bad.yml)\n"));
        assertFalse(said.contains("craftingoptimizer:old") || said.contains("craftingoptimizer:bad"));
    }

    @Test
    void reloadLoadsShapelessRecipesInFileOrder() throws Exception {
        write("mix.yml", "id: mix\nshaped: false\nresult: {type: EMERALD}\nkeys: {B: REDSTONE, A: COAL}\n");
        server.start();
        assertTrue(run("/co reload").contains(LOADED + "mix\n"));
        // Keys are written B then A and fill slots 0 and 1 in that order, so shapeless ingredients
        // keep the file's key order.
        assertEquals("[Steve] opened Viewing Recipe: mix (DROPPER)\n  slot 0: REDSTONE x1\n  slot 1: COAL x1\n", run("/co view mix"));
    }

    @Test
    void reloadWarnsOnAnUnknownItemFlagAndStillLoads() throws Exception {
        write("flag.yml", "id: flag\nresult: {type: STICK, item-flags: {HIDE_EVERYTHING: true, HIDE_DYE: true}}\nshape: [A]\nkeys: {A: COAL}\n");
        server.start();
        String said = run("/co reload", "recipes");
        assertTrue(said.contains("[CraftingOptimizer] WARNING: Unknown item flag: HIDE_EVERYTHING\n"));
        // An unknown flag only warns; HIDE_DYE is still applied and the recipe still registers.
        assertTrue(said.contains("craftingoptimizer:flag: shaped [A] {A=COAL x1} -> STICK x1 flags=[HIDE_DYE]\n"));
    }

    @Test
    void generateFileWritesADisabledRecipe() throws Exception {
        server.start();
        // The name my:recipe.yml gives the file my_recipe.yml and the ID my_recipe: the colon
        // becomes an underscore and the ID drops .yml.
        assertEquals("[Steve] Successfully created file! my_recipe\n", run("/co generateFile my:recipe.yml"));
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(recipes, "my_recipe.yml"));
        assertEquals("my_recipe", config.getString("id"));
        assertFalse(config.getBoolean("enabled", true));
        for (String key : config.getConfigurationSection("keys").getKeys(false)) {
            Material material = Material.matchMaterial(config.getString("keys." + key));
            assertTrue(material.isItem() && !material.isAir());
        }
        assertEquals("[Steve] §6§lCO §7| §cRecipe with file §7my_recipe§c already exists.\n", run("/co generateFile my:recipe.yml"));
        assertEquals("[Steve] Usage: /co generateFile <fileName>\n[Steve] /co <reload|generateFile|view>\n", run("/co generateFile"));
    }

    @Test
    void viewOpensTheRecipeInItsShape() throws Exception {
        server.start();
        run("/co reload");
        // The shape " D ", " D ", " S " fills the 3x3 grid row by row with slot = row * 3 +
        // column, so the middle column gives slots 1, 4 and 7 and the spaces stay empty.
        assertEquals("[Steve] opened Viewing Recipe: example (DROPPER)\n  slot 1: DIAMOND x1\n  slot 4: DIAMOND x1\n  slot 7: STICK x1\n",
                run("/co view example"));
        assertEquals("[Steve] §6§lCO §7| §cUnable to find recipe with ID: nope\n", run("/co view nope"));
    }

    @Test
    void clicksAreCancelledInRecipeViewsOnlyEvenBesideAFileWithoutId() throws Exception {
        write("a_noid.yml", "enabled: true\n");
        server.start();
        // click 0 hits the player's own crafting view, which stays uncancelled; once the recipe
        // view is open, found here by its ID in upper case, a click is cancelled.
        assertTrue(run("/co reload", "click 0").endsWith("\nclick 0: not cancelled\n"));
        assertTrue(run("/co view EXAMPLE", "click 4").endsWith("\nclick 4: cancelled\n"));
    }

    @Test
    void tabCompletesSubCommandsAndRecipeIds() throws Exception {
        server.start();
        // Server.tabComplete splits with limit -1, so the trailing space leaves an empty last
        // argument; the three lines give the subcommands, the [id] hint and the loaded recipe IDs.
        assertEquals("[reload, generateFile, view]\n[[id]]\n[example]\n", run("tab /co ", "tab /co generateFile ", "tab /co view "));
    }

    @Test
    void consoleIsToldOnlyPlayersCanRunTheCommand() throws Exception {
        server.start();
        assertEquals("[Console] Only players can execute this command.\n", run("console /co reload"));
    }
}
