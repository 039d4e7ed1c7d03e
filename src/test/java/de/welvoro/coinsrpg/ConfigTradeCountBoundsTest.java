/*
 * Checks that the bounds are fixed in order. The negative minimum -1 is reset to 3 first, and only
 * then is the maximum 2 compared with it and raised to 3; checked the other way round, 2 would
 * pass against -1.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.welvoro.coinsrpg.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A negative minimum and a maximum below the minimum. */
class ConfigTradeCountBoundsTest {
    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", "{\"villagerTradeSettings\": {\"minCustomTradesPerLevel\": -1, \"maxCustomTradesPerLevel\": 2}}");
    }

    @Test
    void theMinimumIsResetFirstAndTheMaximumFollowsIt() {
        assertEquals(3, ModConfig.get().villagerTradeSettings.minCustomTradesPerLevel);
        assertEquals(3, ModConfig.get().villagerTradeSettings.maxCustomTradesPerLevel);
    }
}
