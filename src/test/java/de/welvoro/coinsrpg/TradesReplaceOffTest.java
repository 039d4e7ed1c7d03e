/*
 * With replaceEmeraldsWithCoins off, the mod registers no trades and leaves the emeralds in other
 * trades as they are.
 */
package de.welvoro.coinsrpg;

import static de.welvoro.coinsrpg.TradesTest.offers;
import static de.welvoro.coinsrpg.TradesTest.villager;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_3852;
import net.minecraft.class_3853;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** replaceEmeraldsWithCoins switched off. */
class TradesReplaceOffTest {
    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", "{\"villagerTradeSettings\": {\"replaceEmeraldsWithCoins\": false}}");
    }

    @Test
    void noTradeOfTheModIsRegisteredAndEmeraldsStay() {
        // field_17067 is the map that TradeOfferHelper fills per profession and level, so an empty
        // map means nothing was registered through it during launch.
        assertTrue(class_3853.field_17067.isEmpty());
        TradesTest.registerEmeraldTrade(class_3852.field_17062, 1);
        assertEquals(List.of("10 emerald -> 2 emerald"), offers(villager(class_3852.field_17062, 1, 1L)));
    }
}
