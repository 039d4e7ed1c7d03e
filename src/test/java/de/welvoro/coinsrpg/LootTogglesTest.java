/*
 * Switches chest, hostile mob and boss drops off and checks that a chest, a zombie, the wither and
 * the ravager all load with no pools. The ravager has no file entry, so the boss switch must cover
 * the default boss pool too.
 */
package de.welvoro.coinsrpg;

import static de.welvoro.coinsrpg.LootTest.table;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Chest, hostile mob and boss drops switched off in the settings. */
class LootTogglesTest {
    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", "{\"dropChances\": {\"enableChestDrops\": false, \"enableHostileMobDrops\": false, \"enableBossDrops\": false}}");
    }

    @Test
    void eachSwitchedOffKindOfTableGetsNoPool() {
        assertTrue(table("minecraft:chests/simple_dungeon").pools.isEmpty());
        assertTrue(table("minecraft:entities/zombie").pools.isEmpty());
        assertTrue(table("minecraft:entities/wither").pools.isEmpty());
        assertTrue(table("minecraft:entities/ravager").pools.isEmpty());
    }
}
