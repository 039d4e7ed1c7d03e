/*
 * Copies two bundled JSON files, one for objectives and one for rewards, into Bountiful's
 * bounty_pools config folder, but only when Bountiful is loaded and the CoinsRPG config enables
 * it. setupBountifulIntegration checks both conditions and creates the folder. It reads both
 * resources through readResourceFile and writes them through writeBountifulConfigFile only after
 * both reads succeed. Files already present are never overwritten, and I/O failures are logged
 * rather than thrown, so startup goes on.
 */
package de.welvoro.coinsrpg.compat;

import de.welvoro.coinsrpg.CoinsRPG;
import de.welvoro.coinsrpg.config.ModConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Handles integration with the Bountiful mod
 * Creates necessary config files for custom bounty objectives and rewards
 */
public class BountifulCompat {

    private static final Path BOUNTIFUL_CONFIG_DIR = FabricLoader.getInstance().getConfigDir().resolve("bountiful");
    /**
     * Resolves to the bountiful/bounty_pools folder inside the loader's config directory.
     */
    private static final Path BOUNTIFUL_POOLS_DIR = BOUNTIFUL_CONFIG_DIR.resolve("bounty_pools");

    /**
     * The leading slash makes getResourceAsStream look the path up from the root of the classpath
     * rather than relative to this class's package.
     */
    private static final String OBJ_RESOURCE_PATH = "/assets/coinsrpg/bountiful_compat/all_objs.json";
    private static final String REW_RESOURCE_PATH = "/assets/coinsrpg/bountiful_compat/all_rews.json";

    public static void setupBountifulIntegration() {
        if (!FabricLoader.getInstance().isModLoaded("bountiful")) {
            CoinsRPG.LOGGER.info("Bountiful mod not found, skipping integration.");
            return;
        }
        if (!ModConfig.get().bountifulIntegrationSettings.enableBountifulIntegration) {
            CoinsRPG.LOGGER.info("Bountiful integration disabled by CoinsRPG config.");
            return;
        }
        CoinsRPG.LOGGER.info("Setting up Bountiful integration for Coins RPG.");

        try {
            Files.createDirectories(BOUNTIFUL_POOLS_DIR);

            String objectivesContent = readResourceFile(OBJ_RESOURCE_PATH);
            String rewardsContent = readResourceFile(REW_RESOURCE_PATH);

            // Both contents are checked before either write, so if one resource is missing neither
            // file is created.
            if (objectivesContent == null || rewardsContent == null) {
                CoinsRPG.LOGGER.error("Failed to load Bountiful integration JSONs from resources.");
                return;
            }

            // Target names gain a leading underscore, so the bundled all_objs.json is written as
            // _all_objs.json.
            writeBountifulConfigFile("_all_objs.json", objectivesContent);
            writeBountifulConfigFile("_all_rews.json", rewardsContent);

            CoinsRPG.LOGGER.info("Coins RPG Bountiful integration files created successfully.");
        } catch (IOException e) {
            CoinsRPG.LOGGER.error("Failed to create Bountiful integration files for Coins RPG!", e);
        }
    }

    private static void writeBountifulConfigFile(String fileName, String content) throws IOException {
        Path filePath = BOUNTIFUL_POOLS_DIR.resolve(fileName);
        // A file that already exists is left untouched, so edits made to it survive later starts;
        // to pick up new bundled content it has to be deleted first.
        if (!Files.exists(filePath)) {
            Files.writeString(filePath, content);
            CoinsRPG.LOGGER.debug("Created Bountiful config file: {}", fileName);
        } else {
            CoinsRPG.LOGGER.debug("Bountiful config file already exists, skipping: {}", fileName);
        }
    }

    private static String readResourceFile(String resourcePath) {
        try (InputStream is = BountifulCompat.class.getResourceAsStream(resourcePath)) {
            // getResourceAsStream gives null for a resource that is not on the classpath;
            // returning null here lets the caller skip both writes.
            if (is == null) {
                CoinsRPG.LOGGER.error("Resource not found: {}", resourcePath);
                return null;
            }
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            CoinsRPG.LOGGER.error("Failed to read resource file: {}", resourcePath, e);
            return null;
        }
    }
}
