/*
 * Unit tests for the rbfz utility classes, each checked through the text it produces: colour-code
 * conversion, literal component replacement, item building, inventory backgrounds, pagination and
 * debug broadcasting. Only the Debug test creates a Server, which it needs so that
 * Bukkit.broadcast has a server to reach.
 */
package rbfz.me.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.IntStream;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rbfz.me.utils.debug.Debug;
import rbfz.me.utils.debug.DebugType;
import rbfz.me.utils.inventory.InvBackground;
import rbfz.me.utils.inventory.ItemBuilder;
import rbfz.me.utils.inventory.Pagination;
import rbfz.me.utils.type.ComponentUtils;
import rbfz.me.utils.type.TextUtils;

class UtilsTest {

    @Test
    void textUtilsTurnsOnlyColourAndFormatCodes() {
        // Only an & followed by a code character changes: &x keeps its &, and neither & in && nor
        // the trailing & is followed by one; upper-case &L counts too.
        assertEquals("§aA §Lb §r &x && &", TextUtils.processColorCodes("&aA &Lb &r &x && &"));
        assertEquals(List.of("§6one", "two"), TextUtils.processColorCodes(List.of("&6one", "two")));
    }

    @Test
    void componentReplaceMatchesLiterally() {
        // The target {id} and the replacement a.* are taken as plain text, and both occurrences of
        // {id} are replaced.
        Component replaced = ComponentUtils.componentReplace(Component.text("Viewing Recipe: {id} ({id})"), "{id}", "a.*");
        assertEquals("Viewing Recipe: a.* (a.*)", PlainTextComponentSerializer.plainText().serialize(replaced));
    }

    @Test
    void itemBuilderSetsNameLoreAndFlags() {
        assertEquals("DIAMOND x2 name=§bGem lore=[§7shiny] flags=[HIDE_ENCHANTS, HIDE_DYE]",
                ItemBuilder.itemBuilder(Material.DIAMOND, 2, "&bGem", List.of("&7shiny"), List.of(ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_DYE)).toString());
        // Null lore and null flags are accepted, and a name without codes is kept as it is.
        assertEquals("STICK x1 name=plain", ItemBuilder.itemBuilder(Material.STICK, 1, "plain", null, null).toString());
    }

    @Test
    void invBackgroundBordersTheInnerRows() {
        Inventory inv = InvBackground.invBackground(Bukkit.createInventory(null, InventoryType.CHEST, Component.text("menu")), Material.STONE, Material.COAL);
        // Builds the expected listing: the middle row, slots 9 to 17, holds the second material
        // COAL and the rest hold STONE, each stack named §7.
        String expected = IntStream.range(0, 27).mapToObj(slot -> "\n  slot " + slot + ": " + (slot >= 9 && slot < 18 ? "COAL" : "STONE") + " x1 name=§7")
                .reduce("menu (CHEST)", String::concat);
        assertEquals(expected, inv.toString());
    }

    @Test
    void paginationPagesListsAndSets() {
        List<Integer> items = IntStream.range(0, 25).boxed().toList();
        // Pages are 1-based with 10 per page, so page 3 of 25 items is 20 to 24 and page 4 is
        // empty. A set is paged in its iteration order. Page 0 of a list and page size 0 of a set
        // both throw IllegalArgumentException.
        assertEquals(List.of(20, 21, 22, 23, 24), Pagination.getPageObjects(items, 3, 10));
        assertEquals(List.of(), Pagination.getPageObjects(items, 4, 10));
        assertEquals(List.of(10, 11, 12, 13, 14, 15, 16, 17, 18, 19), Pagination.getPageObjects(new LinkedHashSet<>(items), 2, 10));
        assertEquals(List.of(), Pagination.getPageObjects(new LinkedHashSet<>(), 1, 10));
        assertThrows(IllegalArgumentException.class, () -> Pagination.getPageObjects(items, 0, 10));
        assertThrows(IllegalArgumentException.class, () -> Pagination.getPageObjects(new LinkedHashSet<>(items), 1, 0));
    }

    @Test
    void debugBroadcastsToPlayersAndConsole(@TempDir File folder) {
        PrintStream systemOut = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        // The Server is only constructed, not started, so that Bukkit.broadcast has a target; a
        // null message prints as null, first to the player and then to the console.
        new Server(folder);
        Debug.debug(DebugType.BROADCAST, null);
        System.setOut(systemOut);
        assertEquals("[Steve] null\n[Console] null\n", output.toString(StandardCharsets.UTF_8));
    }
}
