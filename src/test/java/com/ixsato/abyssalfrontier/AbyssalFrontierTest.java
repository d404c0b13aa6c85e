/*
 * Checks what starting the mod leaves behind and what its items carry, through a HostExample whose
 * run method takes a command string and returns the lines it prints. The first test looks at the
 * config file, the registries and the HUD layers. The next two walk the creative tab and each
 * item's examine text. The last reads the plating recipe JSON straight from the classpath, so its
 * ingredients can be checked against the journal page that names them.
 */
package com.ixsato.abyssalfrontier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import example.HostExample;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import org.junit.jupiter.api.Test;

class AbyssalFrontierTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own host and
     * items held in one test do not carry into the next.
     */
    private final HostExample host = new HostExample();

    @Test
    void startLoadsBothEntrypointsWritesConfigAndFillsRegistries() {
        // Startup has already written the config file into Fabric's config directory, because
        // loading writes defaults when the file is missing.
        assertTrue(Files.exists(FabricLoader.getInstance().getConfigDir().resolve("abyssal-frontier.json")));
        // The vanilla items are registered before the mod's entrypoints run.
        assertEquals("minecraft:air", BuiltInRegistries.ITEM.keySet().iterator().next().toString());
        // Counting by namespace leaves the vanilla entries out, and twelve matches the twelve ids
        // the tab test lists.
        assertEquals(12, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(AbyssalFrontier.MOD_ID)).count());
        assertEquals(4, BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> id.getNamespace().equals(AbyssalFrontier.MOD_ID)).count());
        // Layers come back as "id: outcome" in draw order. Removing "nothing drawn" means the
        // assertion checks only which layers exist and their order, whatever each one draws at
        // this moment.
        assertEquals(List.of("abyssal_frontier:pressure_hud: ", "abyssal_frontier:copperfin_hud: ", "minecraft:chat: "),
            host.run("hud").stream().map(line -> line.replace("nothing drawn", "")).toList());
    }

    @Test
    void creativeTabListsTheTwelveItemsInOrder() {
        List<String> lines = host.run("tab");
        assertEquals("tab: Abyssal Frontier, icon abyssal_frontier:depth_gauge", lines.get(0));
        // Each tab line is trimmed and cut down to the path after "abyssal_frontier:", dropping
        // everything after the first space, so only the order of the ids is compared.
        assertEquals(List.of("survey_journal", "copperfin", "abyssal_signal_core", "reinforced_hull_plating", "riftjaw_tooth",
                "luminous_membrane", "brineback_plate", "depth_gauge", "bathysuit_helmet", "bathysuit_chestplate",
                "bathysuit_leggings", "bathysuit_boots"),
            lines.subList(1, lines.size()).stream().map(line -> line.trim().replaceAll("abyssal_frontier:(\\w+) .*", "$1")).toList());
    }

    @Test
    void itemsCarryTheirRarityLoreAndJournal() {
        host.run("hold abyssal_frontier:abyssal_signal_core");
        assertTrue(host.run("examine").get(0).endsWith("epic, stacks to 1, glints"));
        host.run("hold abyssal_frontier:copperfin");
        // The copperfin's text names its 120-block hull rating, and the plating's text names the
        // 180 it raises that to.
        assertTrue(String.join("\n", host.run("examine")).contains("120"));
        host.run("hold abyssal_frontier:reinforced_hull_plating");
        assertTrue(String.join("\n", host.run("examine")).contains("180"));
        host.run("hold abyssal_frontier:bathysuit_helmet");
        List<String> helmet = host.run("examine");
        assertTrue(helmet.get(0).startsWith("Bathysuit Helmet") && helmet.get(0).contains("uncommon"), helmet.get(0));
        assertTrue(String.join("\n", helmet).contains("+16") && helmet.get(helmet.size() - 1).contains("slot=HEAD, material=ArmorMaterial[name=copper"));
        host.run("hold abyssal_frontier:survey_journal");
        List<String> journal = host.run("examine");
        // Index 1 holds the book's title, author and page count. Index 7 is the page naming the
        // plating's ingredients, which the recipe test below checks.
        assertEquals("  \"Abyssal Field Notes\" by Frontier Expedition Guild, 6 pages", journal.get(1));
        assertTrue(journal.get(7).contains("core, tooth, membrane, two plates, and three copper blocks"));
        // Using the journal succeeds and opens it as a written book.
        assertEquals(List.of("use: SUCCESS", "book: \"Abyssal Field Notes\" by Frontier Expedition Guild, 6 pages"), host.run("use"));
    }

    @Test
    void platingRecipeHoldsWhatTheJournalNames() {
        var recipe = JsonParser.parseReader(new InputStreamReader(getClass().getClassLoader()
            .getResourceAsStream("data/abyssal_frontier/recipe/reinforced_hull_plating.json"))).getAsJsonObject();
        // Sorting makes the comparison ignore the order of ingredients in the JSON while
        // duplicates still count: two plates and three copper blocks must each appear that many
        // times.
        List<String> ingredients = recipe.getAsJsonArray("ingredients").asList().stream().map(element -> element.getAsString()).sorted().toList();
        assertEquals(List.of("abyssal_frontier:abyssal_signal_core", "abyssal_frontier:brineback_plate", "abyssal_frontier:brineback_plate",
            "abyssal_frontier:luminous_membrane", "abyssal_frontier:riftjaw_tooth", "minecraft:copper_block", "minecraft:copper_block",
            "minecraft:copper_block"), ingredients);
        assertEquals("abyssal_frontier:reinforced_hull_plating", recipe.getAsJsonObject("result").get("id").getAsString());
    }
}
