package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.welvoro.coinsrpg.config.ModConfig;

import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Settings files that cannot be read as settings: broken JSON, and an empty file. */
class ConfigBrokenFileTest {
    static final String FILE = "{\"dropChances\": {";

    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", FILE);
    }

    @Test
    void defaultsAreUsedAndTheFileIsLeftAsItWas() throws IOException {
        assertDefaultsAreUsedAndTheFileIs(FILE);
        // Gson reads an empty file as null instead of throwing, so loading one takes another way
        // to the defaults.
        TestGame.write("config/coinsrpg.json", "");
        ModConfig.loadConfig();
        assertDefaultsAreUsedAndTheFileIs("");
    }

    private static void assertDefaultsAreUsedAndTheFileIs(String file) {
        assertEquals(64, ModConfig.get().exchangeSettings.coinsPerTrade);
        assertEquals(0.5f, ModConfig.get().dropChances.chestDropChance);
        assertEquals(file, TestGame.read("config/coinsrpg.json"));
    }
}
