/*
 * Launches with no files, so the mod uses its default settings and writes its own trade files. The
 * tests then check exchanges, generated trades, enchanted books and emerald conversion on
 * villagers built by villager. villager, offers and registerEmeraldTrade are static so the other
 * trade test classes can import them. Emerald trades registered here stay in the shared trade map
 * for the rest of the JVM. They go only to field_17062, which no other test here builds.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.LongStream;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1914;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Villager offers with the default settings and the generated trade files. */
class TradesTest {
    @BeforeAll
    static void start() {
        TestGame.start();
    }

    /**
     * Multiplying by an odd constant is one-to-one modulo 2^64, so distinct test seeds still give
     * distinct random sources.
     */
    static class_1646 villager(class_3852 profession, int level, long seed) {
        // Spread the seeds: the first draws of nearby seeds are alike.
        return new class_1646(profession, level, class_5819.method_43049(seed * 0x9E3779B97F4A7C15L));
    }

    static List<String> offers(class_1646 villager) {
        // Joins the strings of method_8246 and method_8250 for each offer, e.g. 64 tin_coin -> 1
        // bronze_coin, so one list comparison checks items, counts and order at once.
        return villager.method_8264().stream().map(offer -> offer.method_8246() + " -> " + offer.method_8250()).toList();
    }

    /** A trade as vanilla or another mod registers it: 10 emeralds for 2 emeralds. */
    static void registerEmeraldTrade(class_3852 profession, int level) {
        // Appends to the list kept for that profession and level, so calling it twice adds the
        // trade twice. emeraldsInOffersBecomeTheCoinOfTheVillagersLevel reads the five numbers
        // after the stacks back unchanged.
        TradeOfferHelper.registerVillagerOffers(profession, level, factories -> factories.add((entity, random) ->
                new class_1914(new class_1799(class_1802.field_8687, 10), class_1799.field_8037, new class_1799(class_1802.field_8687, 2), 3, 12, 5, 0.2f, 0)));
    }

    @Test
    void aLibrarianAtLevelOneExchangesSixtyFourTinForOneBronze() {
        // The exchange is expected first among a level-one librarian's offers.
        class_1914 exchange = villager(class_3852.field_17060, 1, 1L).method_8264().get(0);
        assertEquals("64 tin_coin", exchange.method_8246().toString());
        assertEquals("1 bronze_coin", exchange.method_8250().toString());
        assertEquals(16, exchange.method_8248());
        assertEquals(2, exchange.method_19279());
    }

    @Test
    void higherExchangesAreOfferedByTheirChance() {
        Map<Integer, String> exchanges = Map.of(2, "64 bronze_coin -> 1 mithril_coin", 3, "64 mithril_coin -> 1 voidmark",
                4, "64 voidmark -> 1 orimark", 5, "64 orimark -> 1 adamant_crest");
        Map<Integer, Double> chances = Map.of(2, 0.7, 3, 0.5, 4, 0.3, 5, 0.1);
        for (int level = 2; level <= 5; level++) {
            // A copy, since the lambda below can only capture an effectively final variable.
            int current = level;
            long offered = LongStream.range(0, 1000).filter(seed -> offers(villager(class_3852.field_17060, current, seed)).contains(exchanges.get(current))).count();
            // The share of the 1000 seeds must lie within 0.05 of the chance, e.g. 650 to 750
            // offering villagers at level 2.
            assertEquals(chances.get(level), offered / 1000.0, 0.05, "level " + level);
        }
    }

    @Test
    void customTradesFromTheGeneratedFilesBecomeOffers() {
        // The expected offers hold for seed 3; another seed may draw different trades from the
        // generated files.
        List<class_1914> offers = villager(class_3852.field_17056, 1, 3L).method_8264();
        assertEquals("9 wheat", offers.get(0).method_8246().toString());
        assertEquals("1 tin_coin", offers.get(0).method_8250().toString());
        assertEquals(12, offers.get(0).method_8248());
        assertEquals(2, offers.get(0).method_19279());
        assertEquals(0.045f, offers.get(0).method_19278(), 1e-6);
        assertEquals("1 bronze_coin -> 2 bread", offers(villager(class_3852.field_17056, 1, 3L)).get(1));
        assertEquals("1 bronze_coin -> 2 white_bed", offers(villager(class_3852.field_17063, 1, 3L)).get(1));
    }

    @Test
    @SuppressWarnings("unchecked")
    void librarianBooksCarryOneRandomUncursedEnchantmentWithinBothLevelRanges() {
        int books = 0;
        // Checks 40 level-one librarians, looking only at offers whose sell item is field_8598.
        for (long seed = 0; seed < 40; seed++) {
            for (class_1914 offer : villager(class_3852.field_17060, 1, seed).method_8264()) {
                if (offer.method_8250().method_7909() == class_1802.field_8598) {
                    List<class_2487> stored = (List<class_2487>) offer.method_8250().method_7969().entries.get("StoredEnchantments");
                    assertEquals(1, stored.size());
                    class_1887 enchantment = class_7923.field_41176.method_10223(new class_2960((String) stored.get(0).entries.get("id")));
                    int level = (Integer) stored.get(0).entries.get("lvl");
                    // method_8195 must be false for every book, the uncursed condition the test
                    // name states.
                    assertFalse(enchantment.method_8195());
                    // The level must fit both the cap of 3 and the enchantment's own method_8183;
                    // an enchantment whose method_8183 is 1 allows only level 1.
                    assertTrue(level >= 1 && level <= Math.min(3, enchantment.method_8183()), "level " + level);
                    books++;
                }
            }
        }
        // Requiring at least 21 books over 40 villagers keeps the loop from passing after checking
        // none.
        assertTrue(books > 20);
    }

    @Test
    void emeraldsInOffersBecomeTheCoinOfTheVillagersLevel() {
        for (int level = 1; level <= 5; level++) {
            // Registered before the villager exists, so each level's trade is in place when the
            // villager reaches that level.
            registerEmeraldTrade(class_3852.field_17062, level);
        }
        class_1646 nitwit = villager(class_3852.field_17062, 1, 1L);
        class_1914 offer = nitwit.method_8264().get(0);
        // At level 1 the emerald price and reward become tin coins, and the counts 10 and 2 are
        // kept.
        assertEquals("10 tin_coin -> 2 tin_coin", offers(nitwit).get(0));
        assertEquals(3, offer.method_8249());
        assertEquals(12, offer.method_8248());
        assertEquals(5, offer.method_19279());
        assertEquals(0.2f, offer.method_19278());
        assertEquals(0, offer.method_19277());
        // Four level-ups take the villager to level 5, each adding that level's trade in the next
        // coin: bronze, mithril, voidmark, then orimark.
        for (int level = 2; level <= 5; level++) {
            nitwit.levelUp();
        }
        assertEquals(List.of("10 tin_coin -> 2 tin_coin", "10 bronze_coin -> 2 bronze_coin", "10 mithril_coin -> 2 mithril_coin",
                "10 voidmark -> 2 voidmark", "10 orimark -> 2 orimark"), offers(nitwit));
    }
}
