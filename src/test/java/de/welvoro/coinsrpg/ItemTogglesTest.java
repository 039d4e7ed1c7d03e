/*
 * Starts with the tin and bronze coins switched off. It checks that they vanish from the item
 * registry, from ModItems and from the coinsrpg tab, while the remaining coins, the pouches and
 * both coin tags keep working.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.welvoro.coinsrpg.item.ModItems;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Tin and bronze coins switched off in the settings. */
class ItemTogglesTest {
    @BeforeAll
    static void start() {
        TestGame.start("config/coinsrpg.json", "{\"coinToggles\": {\"enableTinCoin\": false, \"enableBronzeCoin\": false}}");
    }

    @Test
    void switchedOffCoinsAreNotRegisteredNorListedAndTheIconFallsToTheNextCoin() {
        assertFalse(class_7923.field_41178.method_10250(new class_2960("coinsrpg", "tin_coin")));
        assertFalse(class_7923.field_41178.method_10250(new class_2960("coinsrpg", "bronze_coin")));
        // The fields of switched-off coins are null rather than holding unregistered items, so
        // code reading ModItems has to allow for null.
        assertNull(ModItems.TIN_COIN);
        assertNull(ModItems.BRONZE_COIN);
        // The tab keeps ItemsTest's order, with just the two switched-off coins dropped.
        assertEquals(List.of("mithril_coin", "voidmark", "orimark", "adamant_crest", "starcoin", "sun_sigil", "aetherion", "common_pouch", "rare_pouch"),
                ItemsTest.tabEntries());
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960("coinsrpg", "coinsrpg"));
        // With tin and bronze gone, the tab's method_7747 stack is the mithril coin, the first
        // enabled coin in that order.
        assertEquals(ModItems.MITHRIL_COIN, tab.method_7747().method_7909());
    }

    @Test
    void theTagsStillResolveWithOptionalEntriesMissing() {
        // COIN_ITEMS must still resolve and hold mithril although two of its coins are
        // unregistered, and still exclude starcoin.
        assertTrue(new class_1799(ModItems.MITHRIL_COIN).method_31573(CoinsRPG.COIN_ITEMS));
        assertFalse(new class_1799(ModItems.STARCOIN).method_31573(CoinsRPG.COIN_ITEMS));
        assertTrue(new class_1799(ModItems.STARCOIN).method_31573(CoinsRPG.ALL_COIN_ITEMS));
    }
}
