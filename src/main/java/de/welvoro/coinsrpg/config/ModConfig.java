/*
 * Keeps the mod's settings as one shared instance that Gson maps to coinsrpg.json in the loader's
 * config directory. loadConfig reads the file, swaps any null section for its defaults and then
 * runs validateValues, which resets out-of-range numbers and saves the file back once if anything
 * changed. A missing file is created with defaults, while a file that fails to load leaves
 * defaults in memory and is not rewritten. get loads on first use, and saveConfig writes INSTANCE
 * as pretty-printed JSON.
 */
package de.welvoro.coinsrpg.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.welvoro.coinsrpg.CoinsRPG;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "coinsrpg.json");
    private static final File BASE_MOD_CONFIG_DIR = new File(FabricLoader.getInstance().getConfigDir().toFile(), "coinsrpg");
    /**
     * volatile makes an instance assigned by loadConfig visible to threads that later read it
     * through get.
     */
    private static volatile ModConfig INSTANCE;

    public ExchangeSettings exchangeSettings = new ExchangeSettings();
    public DropChances dropChances = new DropChances();
    public VillagerTradeSettings villagerTradeSettings = new VillagerTradeSettings();
    public CoinToggles coinToggles = new CoinToggles();
    public BountifulIntegrationSettings bountifulIntegrationSettings = new BountifulIntegrationSettings();

    /**
     * Every branch of loadConfig assigns INSTANCE, including the error path, so once this returns
     * the value is not null.
     */
    public static ModConfig get() {
        if (INSTANCE == null) {
            loadConfig();
        }
        return INSTANCE;
    }

    public static class ExchangeSettings {
        public boolean enableExchangeCoins = true;
        public int coinsPerTrade = 64;
    }

    public static class DropChances {
        public boolean enableBossDrops = true;
        public float defaultBossDropChance = 0.05f; // 5% chance for bosses

        public boolean enableHostileMobDrops = true;
        public float hostileMobDropChance = 0.07f; // 7% chance for hostile mobs

        public boolean enableChestDrops = true;
        public float chestDropChance = 0.50f; // 50% chance for chests
    }

    public static class VillagerTradeSettings {
        public boolean replaceEmeraldsWithCoins = true;
        /**
         * Both multipliers must be at least 0.01 and have no upper limit; anything smaller is
         * reset to 1.0.
         */
        public float coinPriceMultiplier = 1.0f;
        public float coinRewardMultiplier = 1.0f;

        public boolean enableCustomTrades = true;
        /**
         * Validation keeps the minimum at zero or more, and the maximum at least the minimum and
         * at most 10.
         */
        public int minCustomTradesPerLevel = 3;
        public int maxCustomTradesPerLevel = 6;
    }

    public static class CoinToggles {
        public boolean enableTinCoin = true;
        public boolean enableBronzeCoin = true;
        public boolean enableMithrilCoin = true;
        public boolean enableVoidmark = true;
        public boolean enableOrimark = true;
        public boolean enableAdamantCrest = true;
        public boolean enableStarCoin = true;
        public boolean enableSunSigil = true;
        public boolean enableAetherion = true;
    }

    public static class BountifulIntegrationSettings {
        public boolean enableBountifulIntegration = true;
    }

    public static void loadConfig() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE, StandardCharsets.UTF_8)) {
                // An empty file makes Gson return null, so the next line throws and the catch
                // below falls back to defaults.
                INSTANCE = GSON.fromJson(reader, ModConfig.class);
                // A section written as null in the file comes back null; each one is replaced with
                // a default section so that validation and later callers can read it without null
                // checks.
                if (INSTANCE.exchangeSettings == null) INSTANCE.exchangeSettings = new ExchangeSettings();

                if (INSTANCE.dropChances == null) INSTANCE.dropChances = new DropChances();
                if (INSTANCE.villagerTradeSettings == null) INSTANCE.villagerTradeSettings = new VillagerTradeSettings();
                if (INSTANCE.coinToggles == null) INSTANCE.coinToggles = new CoinToggles();
                if (INSTANCE.bountifulIntegrationSettings == null) INSTANCE.bountifulIntegrationSettings = new BountifulIntegrationSettings();

                validateValues();
                CoinsRPG.LOGGER.info("Configuration loaded.");
            } catch (Exception e) {
                CoinsRPG.LOGGER.error("Error loading configuration file. Using default settings.", e);
                INSTANCE = new ModConfig();
            }
        } else {
            CoinsRPG.LOGGER.warn("No configuration file found. Creating new file with default settings.");
            INSTANCE = new ModConfig();
            saveConfig();
        }
    }

    /**
     * Within this class it runs only after INSTANCE has been assigned, either for a new default
     * file or after validation changed a value.
     */
    public static void saveConfig() {
        try {
            File parentDir = CONFIG_FILE.getParentFile();
            // Directories are created only when they are missing; if mkdirs fails, the save stops
            // without touching the file.
            if (!parentDir.exists() && !parentDir.mkdirs()) {
                CoinsRPG.LOGGER.error("Failed to create configuration directories for main config: {}", parentDir.getAbsolutePath());
                return;
            }
            // A read-only file that already exists is reported and skipped instead of letting
            // FileWriter fail on it.
            if (CONFIG_FILE.exists() && !CONFIG_FILE.canWrite()) {
                CoinsRPG.LOGGER.error("No write permissions for configuration file: {}", CONFIG_FILE.getAbsolutePath());
                return;
            }

            // FileWriter truncates the file and the whole instance is written, so hand-made
            // formatting and keys that Gson ignored on reading are lost.
            try (FileWriter writer = new FileWriter(CONFIG_FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(INSTANCE, writer);
                CoinsRPG.LOGGER.info("Configuration file saved.");
            }
        } catch (Exception e) {
            CoinsRPG.LOGGER.error("Error saving configuration.", e);
        }
    }


    /**
     * Each rule resets only its own value to a default; the file is saved once at the end rather
     * than after each fix.
     */
    private static void validateValues() {
        boolean changed = false;


        // Valid chances lie in the range 0.001 to 1.0 inclusive; for example, 0 or 1.5 becomes
        // 0.05.
        if (INSTANCE.dropChances.defaultBossDropChance < 0.001f || INSTANCE.dropChances.defaultBossDropChance > 1.0f) {
            CoinsRPG.LOGGER.warn("Invalid defaultBossDropChance: {} - resetting to 0.05", INSTANCE.dropChances.defaultBossDropChance);
            INSTANCE.dropChances.defaultBossDropChance = 0.05f;
            changed = true;
        }
        if (INSTANCE.dropChances.hostileMobDropChance < 0.001f || INSTANCE.dropChances.hostileMobDropChance > 1.0f) {
            CoinsRPG.LOGGER.warn("Invalid hostileMobDropChance: {} - resetting to 0.07", INSTANCE.dropChances.hostileMobDropChance);
            INSTANCE.dropChances.hostileMobDropChance = 0.07f;
            changed = true;
        }
        if (INSTANCE.dropChances.chestDropChance < 0.001f || INSTANCE.dropChances.chestDropChance > 1.0f) {
            CoinsRPG.LOGGER.warn("Invalid chestDropChance: {} - resetting to 0.5", INSTANCE.dropChances.chestDropChance);
            INSTANCE.dropChances.chestDropChance = 0.5f;
            changed = true;
        }

        if (INSTANCE.villagerTradeSettings.coinPriceMultiplier < 0.01f) {
            CoinsRPG.LOGGER.warn("Invalid coinPriceMultiplier: {} - resetting to 1.0", INSTANCE.villagerTradeSettings.coinPriceMultiplier);
            INSTANCE.villagerTradeSettings.coinPriceMultiplier = 1.0f;
            changed = true;
        }
        if (INSTANCE.villagerTradeSettings.coinRewardMultiplier < 0.01f) {
            CoinsRPG.LOGGER.warn("Invalid coinRewardMultiplier: {} - resetting to 1.0", INSTANCE.villagerTradeSettings.coinRewardMultiplier);
            INSTANCE.villagerTradeSettings.coinRewardMultiplier = 1.0f;
            changed = true;
        }
        if (INSTANCE.villagerTradeSettings.minCustomTradesPerLevel < 0) {
            CoinsRPG.LOGGER.warn("Invalid minCustomTradesPerLevel: {} - resetting to 3", INSTANCE.villagerTradeSettings.minCustomTradesPerLevel);
            INSTANCE.villagerTradeSettings.minCustomTradesPerLevel = 3;
            changed = true;
        }
        // This runs after the minimum has been fixed, so it compares against the corrected value:
        // min -1 and max 2 become min 3 and then max 3.
        if (INSTANCE.villagerTradeSettings.maxCustomTradesPerLevel < INSTANCE.villagerTradeSettings.minCustomTradesPerLevel) {
            CoinsRPG.LOGGER.warn("Invalid maxCustomTradesPerLevel: {} - resetting to {}", INSTANCE.villagerTradeSettings.maxCustomTradesPerLevel, INSTANCE.villagerTradeSettings.minCustomTradesPerLevel);
            INSTANCE.villagerTradeSettings.maxCustomTradesPerLevel = INSTANCE.villagerTradeSettings.minCustomTradesPerLevel;
            changed = true;
        }
        if (INSTANCE.villagerTradeSettings.maxCustomTradesPerLevel > 10) {
            CoinsRPG.LOGGER.warn("maxCustomTradesPerLevel: {} is too high - resetting to 10", INSTANCE.villagerTradeSettings.maxCustomTradesPerLevel);
            INSTANCE.villagerTradeSettings.maxCustomTradesPerLevel = 10;
            changed = true;
        }

        // A value below 1, such as 0, is reset to 100.
        if (INSTANCE.exchangeSettings.coinsPerTrade < 1) {
            CoinsRPG.LOGGER.warn("Invalid coinsPerTrade: {} - resetting to 100", INSTANCE.exchangeSettings.coinsPerTrade);
            INSTANCE.exchangeSettings.coinsPerTrade = 100;
            changed = true;
        }

        if (changed) {
            saveConfig();
        }
    }
}
