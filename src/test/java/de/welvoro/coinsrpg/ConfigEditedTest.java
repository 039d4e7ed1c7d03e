/*
 * Starts with a hand-edited settings file whose values are all in range. It checks that each value
 * is obeyed, that settings left out keep their defaults, and that the file is not rewritten.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.welvoro.coinsrpg.config.ModConfig;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A settings file edited by hand, with valid values. */
class ConfigEditedTest {
    static final String FILE = "{\"coinToggles\": {\"enableBronzeCoin\": false}, \"dropChances\": {\"chestDropChance\": 0.2},"
            + " \"exchangeSettings\": {\"coinsPerTrade\": 10}}";

    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", FILE);
    }

    @Test
    void editedValuesAreObeyedAndTheValidFileIsNotRewritten() {
        // bronze_coin is switched off, so it must be absent from the item registry.
        assertFalse(class_7923.field_41178.method_10250(new class_2960("coinsrpg", "bronze_coin")));
        assertEquals(0.2f, ModConfig.get().dropChances.chestDropChance);
        assertEquals(10, ModConfig.get().exchangeSettings.coinsPerTrade);
        // hostileMobDropChance is absent from the file, so it keeps the default 0.07.
        assertEquals(0.07f, ModConfig.get().dropChances.hostileMobDropChance);
        assertEquals(FILE, TestGame.read("config/coinsrpg.json"));
    }
}
