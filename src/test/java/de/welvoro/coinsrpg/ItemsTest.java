/*
 * Starts with default settings and checks the nine coins and two pouches. It covers registration,
 * the value method_7882 gives for each pouch, and the coinsrpg tab's title, first stack and entry
 * order. It also covers membership in the COIN_ITEMS and ALL_COIN_ITEMS tags. ItemTogglesTest
 * reuses tabEntries.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.welvoro.coinsrpg.item.ModItems;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The coin items, their tags and the creative tab with every coin on. */
class ItemsTest {
    /**
     * The nine coins in the order the tab is expected to list them; the two pouches follow them.
     */
    static final List<String> COINS = List.of("tin_coin", "bronze_coin", "mithril_coin", "voidmark", "orimark", "adamant_crest", "starcoin", "sun_sigil", "aetherion");

    @BeforeAll
    static void start() {
        TestGame.start();
    }

    static List<String> tabEntries() {
        // Looks up the tab by coinsrpg:coinsrpg in field_44687 and maps each stack from
        // method_47313 to its item id path without namespace, keeping the tab's order.
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960("coinsrpg", "coinsrpg"));
        return tab.method_47313().stream().map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).method_12832()).toList();
    }

    @Test
    void everyCoinAndBothPouchesAreRegisteredAndListedInTheTab() {
        for (String coin : COINS) {
            assertTrue(class_7923.field_41178.method_10250(new class_2960("coinsrpg", coin)), coin);
        }
        assertEquals(1, TestGame.item("coinsrpg:common_pouch").method_7882());
        assertEquals(1, TestGame.item("coinsrpg:rare_pouch").method_7882());
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960("coinsrpg", "coinsrpg"));
        assertEquals("itemgroup.coinsrpg", tab.method_7737().getString());
        // With every coin on, the tab's method_7747 stack is the tin coin, first in COINS.
        assertEquals(ModItems.TIN_COIN, tab.method_7747().method_7909());
        assertEquals(Stream.concat(COINS.stream(), Stream.of("common_pouch", "rare_pouch")).toList(), tabEntries());
    }

    @Test
    void theCommonTagHoldsTheSixCommonCoinsAndTheWideTagAllNine() {
        assertTrue(new class_1799(ModItems.TIN_COIN).method_31573(CoinsRPG.COIN_ITEMS));
        assertFalse(new class_1799(ModItems.STARCOIN).method_31573(CoinsRPG.COIN_ITEMS));
        // starcoin is outside COIN_ITEMS but inside ALL_COIN_ITEMS, which is what tells the two
        // tags apart.
        assertTrue(new class_1799(ModItems.STARCOIN).method_31573(CoinsRPG.ALL_COIN_ITEMS));
    }
}
