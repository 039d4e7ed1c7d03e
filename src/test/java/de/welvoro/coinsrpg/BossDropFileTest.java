/*
 * Starts the game once with a settings file that switches the tin coin off and a hand-edited boss
 * drop file. It then reads loot tables through LootTest's helpers, which fail unless a table has
 * exactly one added pool with one chance condition. Valid entries must give their bosses their own
 * chance, weights and counts, while empty, disabled or bad parts drop out or fall back to the
 * default boss pool.
 */
package de.welvoro.coinsrpg;

import static de.welvoro.coinsrpg.LootTest.chance;
import static de.welvoro.coinsrpg.LootTest.pool;
import static de.welvoro.coinsrpg.LootTest.weights;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.welvoro.coinsrpg.loot.BossDropLoader;

import java.util.Map;

import net.minecraft.class_141;
import net.minecraft.class_2960;
import net.minecraft.class_5662;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A boss drop file edited by hand, and the tin coin switched off. */
class BossDropFileTest {
    @BeforeAll
    static void start() {
        // Each entry probes one case: wither and evoker are valid, elder_guardian mixes one good
        // item with an unknown and a capitalised id, warden lists no items, and ender_dragon is
        // disabled despite a chance of 1.0.
        TestGame.start("config/coinsrpg.json", "{\"coinToggles\": {\"enableTinCoin\": false}}",
                "config/coinsrpg/boss_drops/boss_drops.json", "{\"bossDrops\": ["
                + "{\"bossId\": \"minecraft:entities/wither\", \"dropChance\": 0.8, \"items\": [{\"itemId\": \"coinsrpg:starcoin\"},"
                + " {\"itemId\": \"coinsrpg:sun_sigil\", \"weight\": 0.7}]},"
                + "{\"bossId\": \"minecraft:entities/evoker\", \"items\": [{\"itemId\": \"coinsrpg:adamant_crest\", \"maxCount\": 3}]},"
                + "{\"bossId\": \"minecraft:entities/elder_guardian\", \"dropChance\": 0.3, \"items\": [{\"itemId\": \"coinsrpg:orimark\"},"
                + " {\"itemId\": \"coinsrpg:no_such_coin\"}, {\"itemId\": \"coinsrpg:Orimark\"}]},"
                + "{\"bossId\": \"Minecraft:entities/ravager\", \"items\": [{\"itemId\": \"coinsrpg:orimark\"}]},"
                + "{\"bossId\": \"minecraft:entities/warden\", \"items\": []},"
                + "{\"bossId\": \"minecraft:entities/ender_dragon\", \"enabled\": false, \"dropChance\": 1.0, \"items\": [{\"itemId\": \"coinsrpg:aetherion\"}]}]}");
    }

    @Test
    void editedEntriesGiveTheirBossesTheirPools() {
        assertEquals(0.8f, chance(pool("minecraft:entities/wither")));
        // An item without a weight field is expected at 100, and weight 0.7 at 70.
        assertEquals(Map.of("starcoin", 100, "sun_sigil", 70), weights(pool("minecraft:entities/wither")));
        // The cast fails unless evoker's count is a class_5662 range; maxCount 3 must give a range
        // of 1 to 3.
        class_5662 crests = (class_5662) ((class_141) pool("minecraft:entities/evoker").entries.get(0).functions.get(0)).count;
        assertEquals(1.0f, crests.min);
        assertEquals(3.0f, crests.max);
        assertEquals(0.3f, chance(pool("minecraft:entities/elder_guardian")));
    }

    @Test
    void invalidEntriesAndUnknownItemsAreSkippedAndDisabledEntriesFallBackToTheDefaultPool() {
        assertFalse(BossDropLoader.getLoadedBossDrops().containsKey(new class_2960("minecraft:entities/warden")));
        assertEquals(Map.of("sun_sigil", 71, "starcoin", 100), weights(pool("minecraft:entities/warden")));
        // Only orimark survives from elder_guardian's three items, yet the entry itself stays,
        // keeping its own 0.3 chance.
        assertEquals(Map.of("orimark", 100), weights(pool("minecraft:entities/elder_guardian")));
        assertEquals(0.05f, chance(pool("minecraft:entities/ender_dragon")));
        assertEquals(Map.of("starcoin", 100, "sun_sigil", 71), weights(pool("minecraft:entities/ender_dragon")));
    }

    @Test
    void aSwitchedOffCoinIsInNoPool() {
        assertFalse(weights(pool("minecraft:entities/zombie")).containsKey("tin_coin"));
        assertFalse(weights(pool("minecraft:chests/simple_dungeon")).containsKey("tin_coin"));
        // Five entries: the six coins of LootTest's zombie pool, less tin.
        assertEquals(5, weights(pool("minecraft:entities/zombie")).size());
    }
}
