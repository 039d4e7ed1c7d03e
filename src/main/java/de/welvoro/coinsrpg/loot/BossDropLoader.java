/*
 * Loads per-boss drop settings from one JSON file in the game's config directory into a static
 * map, which the loot-table modifier reads for each boss loot table. loadBossDrops clears the map,
 * makes sure the directory exists, parses the file with Gson and keeps each valid entry. When
 * defaults are needed, createInitialBossDropConfigs builds them and saveBossDropConfigToFile
 * writes them to disk, but they reach the map only on the next load.
 */
package de.welvoro.coinsrpg.loot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.welvoro.coinsrpg.CoinsRPG;
import de.welvoro.coinsrpg.data.BossDropsContainer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

/**
 * Reads the single boss drop JSON into a map keyed by class_2960, built from each entry's bossId.
 * When the file is missing, unreadable or has no entries, it writes a default file instead; a file
 * with a JSON syntax error is kept as it is.
 */
public class BossDropLoader {

    /**
     * Pretty printing keeps the generated file readable and easy to edit by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once at class load, so the file below is <config
     * dir>/coinsrpg/boss_drops/boss_drops.json.
     */
    private static final File BOSS_DROPS_DIR = new File(FabricLoader.getInstance().getConfigDir().toFile(), "coinsrpg/boss_drops");
    private static final File BOSS_DROPS_FILE = new File(BOSS_DROPS_DIR, "boss_drops.json");

    // This map will store all loaded boss drop configurations, mapped by Identifier for quick lookup.
    private static final Map<class_2960, BossDropsContainer.BossDropEntry> loadedBossDrops = new HashMap<>();

    /**
     * Returns a read-only view, not a copy, so callers always see the entries of the most recent
     * load and cannot change them.
     */
    public static Map<class_2960, BossDropsContainer.BossDropEntry> getLoadedBossDrops() {
        return Collections.unmodifiableMap(loadedBossDrops); // Return an unmodifiable view for safety
    }

    public static void loadBossDrops() {
        // Clearing first means a reload drops bosses removed from the file instead of keeping
        // stale entries.
        loadedBossDrops.clear(); // Clear previous loads on reload
        CoinsRPG.LOGGER.info("Loading custom boss drop configurations...");

        if (!BOSS_DROPS_DIR.exists()) {
            // If the directory cannot be created, the method returns with an empty map and writes
            // no default file, so the modifier finds no custom entry for any boss.
            if (!BOSS_DROPS_DIR.mkdirs()) {
                CoinsRPG.LOGGER.error("Failed to create boss drops config directory: {}", BOSS_DROPS_DIR.getAbsolutePath());
                return;
            }
            CoinsRPG.LOGGER.info("Created boss drops config directory: {}", BOSS_DROPS_DIR.getAbsolutePath());
        }

        if (BOSS_DROPS_FILE.exists()) {
            try (FileReader reader = new FileReader(BOSS_DROPS_FILE, StandardCharsets.UTF_8)) {
                // Gson returns null for an empty file, and the next check sends that case to the
                // defaults branch.
                BossDropsContainer container = GSON.fromJson(reader, BossDropsContainer.class);
                // A file holding an empty bossDrops list passes this check, loads nothing and
                // writes no defaults.
                if (container != null && container.bossDrops != null) {
                    for (BossDropsContainer.BossDropEntry config : container.bossDrops) {
                        // Null entries, entries failing isValid and malformed boss ids are skipped
                        // one at a time; the rest of the file still loads.
                        if (config != null && config.isValid() && class_2960.method_12829(config.bossId) != null) {
                            // The parse check above ensures the id is well formed before the
                            // constructor sees it. If two entries share a bossId, only the later
                            // one stays in the map.
                            class_2960 bossId = new class_2960(config.bossId);
                            loadedBossDrops.put(bossId, config);
                            CoinsRPG.LOGGER.debug("Loaded boss drop entry for {}.", config.bossId);
                        } else {
                            CoinsRPG.LOGGER.warn("Invalid boss drop entry found in {}. Skipping.", BOSS_DROPS_FILE.getName());
                        }
                    }
                    CoinsRPG.LOGGER.info("Successfully loaded all boss drop configurations from {}. Total unique bosses configured: {}",
                            BOSS_DROPS_FILE.getName(), loadedBossDrops.size());
                } else {
                    CoinsRPG.LOGGER.warn("Boss drop container in {} is empty or invalid. Using default settings.", BOSS_DROPS_FILE.getName());
                    // Overwrites the file with defaults, while the map stays empty for this load.
                    createInitialBossDropConfigs();
                }
            } catch (JsonSyntaxException e) {
                // A syntax error leaves the file on disk as it is, so hand edits in it can be
                // mended; until then every boss uses the weighted fallback pool.
                CoinsRPG.LOGGER.error("Error parsing JSON for boss drops in {}: {}. Keeping the file and using default boss drops.",
                        BOSS_DROPS_FILE.getName(), e.getMessage());
                loadedBossDrops.clear(); // Ensure map is empty if loading fails
            } catch (IOException e) {
                CoinsRPG.LOGGER.error("Error reading boss drop file {}: {}. Generating initial default configurations.",
                        BOSS_DROPS_FILE.getName(), e.getMessage());
                loadedBossDrops.clear(); // Ensure map is empty if loading fails
                // Unlike the syntax-error case above, the unreadable file is replaced by the
                // defaults.
                createInitialBossDropConfigs();
            }
        } else {
            CoinsRPG.LOGGER.warn("No boss drops configuration file found at {}. Creating initial default configurations.", BOSS_DROPS_FILE.getAbsolutePath());
            // The defaults are written to disk but not loaded until loadBossDrops runs again.
            createInitialBossDropConfigs();
        }
    }

    private static void createInitialBossDropConfigs() {
        CoinsRPG.LOGGER.info("Generating initial default boss drop configurations into a single file...");
        // Builds eight entries. Bosses the modifier knows but that get no entry here, such as the
        // ravager, the elder guardian and the eldritch_mobs ultra_loot table, use the fallback
        // weighted pool.
        BossDropsContainer container = new BossDropsContainer();

        // --- Ender Dragon ---
        BossDropsContainer.BossDropEntry enderDragonConfig = new BossDropsContainer.BossDropEntry();
        // bossId is the full loot table id, the same key the loot-table modifier looks up, not an
        // entity id.
        enderDragonConfig.bossId = "minecraft:entities/ender_dragon";
        enderDragonConfig.enabled = true;
        // Becomes the pool's random-chance condition, so 1.0 lets the pool roll on every kill.
        enderDragonConfig.dropChance = 1.0f;
        BossDropsContainer.BossDropItem dragonItem = new BossDropsContainer.BossDropItem();
        dragonItem.itemId = "coinsrpg:aetherion";
        dragonItem.minCount = 1;
        dragonItem.maxCount = 1;
        enderDragonConfig.items.add(dragonItem);
        container.bossDrops.add(enderDragonConfig);

        // --- Wither ---
        BossDropsContainer.BossDropEntry witherConfig = new BossDropsContainer.BossDropEntry();
        witherConfig.bossId = "minecraft:entities/wither";
        witherConfig.enabled = true;
        // At 0.80 the pool rolls on about four kills in five, then picks one of the two items by
        // weight.
        witherConfig.dropChance = 0.80f;
        BossDropsContainer.BossDropItem witherItem1 = new BossDropsContainer.BossDropItem();
        witherItem1.itemId = "coinsrpg:starcoin";
        witherItem1.minCount = 1;
        witherItem1.maxCount = 1;
        witherConfig.items.add(witherItem1);
        BossDropsContainer.BossDropItem witherItem2 = new BossDropsContainer.BossDropItem();
        witherItem2.itemId = "coinsrpg:sun_sigil";
        witherItem2.minCount = 1;
        witherItem2.maxCount = 1;
        // The modifier multiplies weights by 100 and truncates them, so 0.7 becomes an entry
        // weight of 70 against the other item's scaled weight.
        witherItem2.weight = 0.7f;
        witherConfig.items.add(witherItem2);
        container.bossDrops.add(witherConfig);

        // --- Warden ---
        BossDropsContainer.BossDropEntry wardenConfig = new BossDropsContainer.BossDropEntry();
        wardenConfig.bossId = "minecraft:entities/warden";
        wardenConfig.enabled = true;
        // At 0.15 the pool rolls on about three kills in twenty.
        wardenConfig.dropChance = 0.15f;
        BossDropsContainer.BossDropItem wardenItem1 = new BossDropsContainer.BossDropItem();
        wardenItem1.itemId = "coinsrpg:starcoin";
        wardenItem1.minCount = 1;
        wardenItem1.maxCount = 1;
        wardenConfig.items.add(wardenItem1);
        BossDropsContainer.BossDropItem wardenItem2 = new BossDropsContainer.BossDropItem();
        wardenItem2.itemId = "coinsrpg:sun_sigil";
        wardenItem2.minCount = 1;
        wardenItem2.maxCount = 1;
        // Weight 0.5 becomes 50 after scaling. A weight below 0.01 would truncate to 0.
        wardenItem2.weight = 0.5f;
        wardenConfig.items.add(wardenItem2);
        container.bossDrops.add(wardenConfig);

        // --- Evoker ---
        BossDropsContainer.BossDropEntry evokerConfig = new BossDropsContainer.BossDropEntry();
        evokerConfig.bossId = "minecraft:entities/evoker";
        evokerConfig.enabled = true;
        evokerConfig.dropChance = 0.08f;
        BossDropsContainer.BossDropItem evokerItem = new BossDropsContainer.BossDropItem();
        evokerItem.itemId = "coinsrpg:adamant_crest";
        evokerItem.minCount = 1;
        // When this item is picked, its stack count is drawn from minCount to maxCount, here 1 to
        // 3.
        evokerItem.maxCount = 3;
        evokerConfig.items.add(evokerItem);
        container.bossDrops.add(evokerConfig);

        // --- Eldritch Mobs: elite loot ---
        BossDropsContainer.BossDropEntry eldritchEliteConfig = new BossDropsContainer.BossDropEntry();
        eldritchEliteConfig.bossId = "eldritch_mobs:entities/elite_loot";
        eldritchEliteConfig.enabled = true;
        eldritchEliteConfig.dropChance = 0.05f;
        BossDropsContainer.BossDropItem eliteItem1 = new BossDropsContainer.BossDropItem();
        eliteItem1.itemId = "coinsrpg:starcoin";
        eliteItem1.minCount = 1;
        eliteItem1.maxCount = 1;
        eldritchEliteConfig.items.add(eliteItem1);
        BossDropsContainer.BossDropItem eliteItem2 = new BossDropsContainer.BossDropItem();
        eliteItem2.itemId = "coinsrpg:sun_sigil";
        eliteItem2.minCount = 1;
        eliteItem2.maxCount = 1;
        // Neither item sets a weight here, so both keep whatever weight BossDropItem starts with.
        eldritchEliteConfig.items.add(eliteItem2);
        container.bossDrops.add(eldritchEliteConfig);

        // --- Eldritch Mobs: eldritch loot ---
        BossDropsContainer.BossDropEntry eldritchLootConfig = new BossDropsContainer.BossDropEntry();
        eldritchLootConfig.bossId = "eldritch_mobs:entities/eldritch_loot";
        eldritchLootConfig.enabled = true;
        eldritchLootConfig.dropChance = 1.0f;
        BossDropsContainer.BossDropItem eldritchItem = new BossDropsContainer.BossDropItem();
        eldritchItem.itemId = "coinsrpg:aetherion";
        eldritchItem.minCount = 1;
        eldritchItem.maxCount = 1;
        eldritchLootConfig.items.add(eldritchItem);
        container.bossDrops.add(eldritchLootConfig);

        // --- Aquamirae: Maze Mother ---
        BossDropsContainer.BossDropEntry mazeMotherConfig = new BossDropsContainer.BossDropEntry();
        mazeMotherConfig.bossId = "aquamirae:entities/maze_mother";
        mazeMotherConfig.enabled = true;
        mazeMotherConfig.dropChance = 0.10f; // Low chance for a boss
        BossDropsContainer.BossDropItem mazeItem1 = new BossDropsContainer.BossDropItem();
        mazeItem1.itemId = "coinsrpg:starcoin";
        mazeItem1.minCount = 1;
        mazeItem1.maxCount = 1;
        mazeMotherConfig.items.add(mazeItem1);
        BossDropsContainer.BossDropItem mazeItem2 = new BossDropsContainer.BossDropItem();
        mazeItem2.itemId = "coinsrpg:sun_sigil";
        mazeItem2.minCount = 1;
        mazeItem2.maxCount = 1;
        mazeMotherConfig.items.add(mazeItem2);
        container.bossDrops.add(mazeMotherConfig);

        // --- Aquamirae: Captain Cornelia ---
        BossDropsContainer.BossDropEntry corneliaConfig = new BossDropsContainer.BossDropEntry();
        corneliaConfig.bossId = "aquamirae:entities/captain_cornelia";
        corneliaConfig.enabled = true;
        corneliaConfig.dropChance = 1.0f; // Guaranteed drop
        BossDropsContainer.BossDropItem corneliaItem = new BossDropsContainer.BossDropItem();
        corneliaItem.itemId = "coinsrpg:aetherion";
        corneliaItem.minCount = 1;
        corneliaItem.maxCount = 1;
        corneliaConfig.items.add(corneliaItem);
        container.bossDrops.add(corneliaConfig);

        // Replaces any existing file, including one that could not be read.
        saveBossDropConfigToFile(container);
        CoinsRPG.LOGGER.info("Generated initial default boss drop configurations.");
    }

    private static void saveBossDropConfigToFile(BossDropsContainer config) {
        // FileWriter truncates the file, and the directory must already exist, which loadBossDrops
        // ensures before any call reaches here.
        try (FileWriter writer = new FileWriter(BOSS_DROPS_FILE, StandardCharsets.UTF_8)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            // A write failure is only logged, and the in-memory map is not touched either way.
            CoinsRPG.LOGGER.error("Failed to write initial boss drop configuration file {}: {}", BOSS_DROPS_FILE.getName(), e.getMessage());
        }
    }
}
