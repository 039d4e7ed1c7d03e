package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.welvoro.coinsrpg.loot.BossDropLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A boss drop file with broken JSON. */
class BossDropBrokenFileTest {
    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg/boss_drops/boss_drops.json", "{\"bossDrops\": [{\"bossId\": ");
    }

    @Test
    void aBrokenFileIsReplacedByTheDefaults() {
        assertEquals(8, TestGame.json("config/coinsrpg/boss_drops/boss_drops.json").getAsJsonArray("bossDrops").size());
        assertTrue(BossDropLoader.getLoadedBossDrops().isEmpty());
    }
}
