/*
 * Starts the game with a boss drop file cut off inside its first entry. It then checks two things:
 * the file still reads exactly as written, and BossDropLoader holds no entries at all.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.welvoro.coinsrpg.loot.BossDropLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A boss drop file with broken JSON. */
class BossDropBrokenFileTest {
    static final String FILE = "{\"bossDrops\": [{\"bossId\": ";

    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg/boss_drops/boss_drops.json", FILE);
    }

    @Test
    void aBrokenFileIsKeptForTheUserToMendAndNoEntryLoads() {
        assertEquals(FILE, TestGame.read("config/coinsrpg/boss_drops/boss_drops.json"));
        assertTrue(BossDropLoader.getLoadedBossDrops().isEmpty());
    }
}
