/*
 * Starts the game in an empty directory and checks what a first start writes. That is the settings
 * file with five sections and default values, the boss drop file and fourteen trade files, and no
 * Bountiful pools, since that mod is absent. Values are read back from the JSON and, for
 * coinsPerTrade, from ModConfig as well.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import de.welvoro.coinsrpg.config.ModConfig;

import java.io.File;
import java.util.Objects;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A first start in an empty game directory. */
class ConfigDefaultsTest {
    @BeforeAll
    static void start() {
        TestGame.start();
    }

    @Test
    void firstStartWritesTheSettingsFileWithTheDefaults() {
        JsonObject config = TestGame.json("config/coinsrpg.json");
        assertEquals(Set.of("exchangeSettings", "dropChances", "villagerTradeSettings", "coinToggles", "bountifulIntegrationSettings"), config.keySet());
        assertEquals(9, config.getAsJsonObject("coinToggles").size());
        // Every toggle must be true; the key serves as the failure message, so a false toggle
        // names itself.
        config.getAsJsonObject("coinToggles").entrySet().forEach(toggle -> assertTrue(toggle.getValue().getAsBoolean(), toggle.getKey()));
        JsonObject chances = config.getAsJsonObject("dropChances");
        assertEquals(0.05f, chances.get("defaultBossDropChance").getAsFloat());
        assertEquals(0.07f, chances.get("hostileMobDropChance").getAsFloat());
        assertEquals(0.5f, chances.get("chestDropChance").getAsFloat());
        assertEquals(64, config.getAsJsonObject("exchangeSettings").get("coinsPerTrade").getAsInt());
        // The in-memory value is checked as well as the file, so both must agree on 64.
        assertEquals(64, ModConfig.get().exchangeSettings.coinsPerTrade);
    }

    @Test
    void firstStartWritesTheBossDropsAndTheFourteenTradeFiles() {
        assertTrue(TestGame.exists("config/coinsrpg/boss_drops/boss_drops.json"));
        // A relative File resolves against the process working directory. list returns null for a
        // missing directory, and requireNonNull turns that into an exception instead of a wrong
        // count.
        String[] trades = Objects.requireNonNull(new File("config/coinsrpg/trades").list());
        assertEquals(14, trades.length);
        assertTrue(Set.of(trades).contains("none_trades.json"));
    }

    @Test
    void bountifulPoolsAreNotWrittenWithoutTheBountifulMod() {
        assertFalse(TestGame.exists("config/bountiful"));
    }
}
