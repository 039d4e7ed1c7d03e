/*
 * Switches off coin exchanges and custom trades, then checks that a librarian and the profession
 * in field_17056 get no offers and that no trade folder is written.
 */
package de.welvoro.coinsrpg;

import static de.welvoro.coinsrpg.TradesTest.offers;
import static de.welvoro.coinsrpg.TradesTest.villager;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_3852;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Coin exchanges and custom trades switched off. */
class TradesOffTest {
    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", "{\"exchangeSettings\": {\"enableExchangeCoins\": false}, \"villagerTradeSettings\": {\"enableCustomTrades\": false}}");
    }

    @Test
    void neitherExchangesNorCustomTradesAreOffered() {
        assertTrue(offers(villager(class_3852.field_17060, 1, 1L)).isEmpty());
        assertTrue(offers(villager(class_3852.field_17056, 1, 1L)).isEmpty());
        // start emptied the game directory, so a missing folder means the mod generated no trade
        // files at launch.
        assertFalse(TestGame.exists("config/coinsrpg/trades"));
    }
}
