/*
 * Starts with settings holding out-of-range values and a null coinToggles section. It checks that
 * loading replaces them both in ModConfig and in the rewritten file.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import de.welvoro.coinsrpg.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Out-of-range values and a section written as null. */
class ConfigResetTest {
    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", "{\"dropChances\": {\"hostileMobDropChance\": 5.0},"
                + " \"villagerTradeSettings\": {\"maxCustomTradesPerLevel\": 12}, \"exchangeSettings\": {\"coinsPerTrade\": 0},"
                + " \"coinToggles\": null}");
    }

    @Test
    void outOfRangeValuesAreResetAndTheFileIsRewritten() {
        ModConfig config = ModConfig.get();
        assertEquals(0.07f, config.dropChances.hostileMobDropChance);
        // A maximum of 12 is expected to come down to 10.
        assertEquals(10, config.villagerTradeSettings.maxCustomTradesPerLevel);
        // A coinsPerTrade of 0 is expected to become 100, not the 64 that a first start writes.
        assertEquals(100, config.exchangeSettings.coinsPerTrade);
        JsonObject file = TestGame.json("config/coinsrpg.json");
        assertEquals(0.07f, file.getAsJsonObject("dropChances").get("hostileMobDropChance").getAsFloat());
        assertEquals(10, file.getAsJsonObject("villagerTradeSettings").get("maxCustomTradesPerLevel").getAsInt());
        assertEquals(100, file.getAsJsonObject("exchangeSettings").get("coinsPerTrade").getAsInt());
    }

    @Test
    void aNullSectionGetsItsDefaults() {
        // A null section is rebuilt whole: enableTinCoin in memory and enableAetherion in the file
        // both come back true.
        assertTrue(ModConfig.get().coinToggles.enableTinCoin);
        assertTrue(TestGame.json("config/coinsrpg.json").getAsJsonObject("coinToggles").get("enableAetherion").getAsBoolean());
    }
}
