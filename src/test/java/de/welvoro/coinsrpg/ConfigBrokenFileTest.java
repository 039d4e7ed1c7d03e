package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.welvoro.coinsrpg.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A settings file that cannot be read as settings. */
class ConfigBrokenFileTest {
    static final String FILE = "{\"dropChances\": {";

    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", FILE);
    }

    @Test
    void defaultsAreUsedAndTheFileIsLeftAsItWas() {
        assertEquals(64, ModConfig.get().exchangeSettings.coinsPerTrade);
        assertEquals(0.5f, ModConfig.get().dropChances.chestDropChance);
        assertEquals(FILE, TestGame.read("config/coinsrpg.json"));
    }
}
