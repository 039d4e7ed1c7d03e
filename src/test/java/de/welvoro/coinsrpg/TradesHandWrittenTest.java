/*
 * Launches with coin prices scaled by 0.5, coin rewards by 0.25 and four hand-written trade files,
 * then checks which of their trades survive as nitwit offers. Only the well-formed parts of
 * nitwit_trades.json are expected to appear. The file naming minecraft:Nitwit, the truncated file
 * and the file with no profession add nothing at level one. The last test checks the coin
 * multipliers on a librarian exchange and on a converted emerald trade.
 */
package de.welvoro.coinsrpg;

import static de.welvoro.coinsrpg.TradesTest.offers;
import static de.welvoro.coinsrpg.TradesTest.villager;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.Gson;

import de.welvoro.coinsrpg.trade.CustomTradeOffer;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1646;
import net.minecraft.class_2487;
import net.minecraft.class_3852;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Hand-written trade files, some of them broken or mistyped, and coin multipliers below one. */
class TradesHandWrittenTest {
    @BeforeAll
    static void start() {
        // nitwit_trades.json asks at level 1 for unbreaking at level 7. Its level 2 has an
        // unregistered minecraft:bed, a capitalised minecraft:Stick, an enchanted book with
        // minecraft:Mending and one valid stick trade, and its key two is not a number.
        // broken_trades.json stops after an opening bracket.
        TestGame.start("config/coinsrpg.json", "{\"villagerTradeSettings\": {\"coinPriceMultiplier\": 0.5, \"coinRewardMultiplier\": 0.25}}",
                "config/coinsrpg/trades/nitwit_trades.json", "{\"villager_profession\": \"minecraft:nitwit\", \"trades_by_level\": {"
                + "\"1\": [{\"buy_item\": {\"id\": \"minecraft:book\", \"count\": 1}, \"sell_item\": {\"id\": \"minecraft:enchanted_book\", \"count\": 1,"
                + " \"is_enchanted\": true, \"enchantment_id\": \"minecraft:unbreaking\", \"enchantment_level_min\": 7}, \"max_uses\": 4, \"trade_chance\": 1.0}],"
                + "\"2\": [{\"buy_item\": {\"id\": \"minecraft:stick\", \"count\": 4}, \"sell_item\": {\"id\": \"minecraft:bed\", \"count\": 1}, \"trade_chance\": 1.0},"
                + " {\"buy_item\": {\"id\": \"minecraft:Stick\", \"count\": 4}, \"sell_item\": {\"id\": \"minecraft:bone\", \"count\": 1}, \"trade_chance\": 1.0},"
                + " {\"buy_item\": {\"id\": \"minecraft:book\", \"count\": 2}, \"sell_item\": {\"id\": \"minecraft:enchanted_book\", \"count\": 1,"
                + " \"is_enchanted\": true, \"enchantment_id\": \"minecraft:Mending\"}, \"trade_chance\": 1.0},"
                + " {\"buy_item\": {\"id\": \"minecraft:stick\", \"count\": 8}, \"sell_item\": {\"id\": \"coinsrpg:tin_coin\", \"count\": 1}, \"trade_chance\": 1.0}],"
                + "\"two\": [{\"buy_item\": {\"id\": \"minecraft:stick\", \"count\": 1}, \"sell_item\": {\"id\": \"minecraft:bone\", \"count\": 1}, \"trade_chance\": 1.0}]}}",
                "config/coinsrpg/trades/typo_trades.json", "{\"villager_profession\": \"minecraft:Nitwit\", \"trades_by_level\": {\"1\": ["
                + "{\"buy_item\": {\"id\": \"minecraft:stick\", \"count\": 1}, \"sell_item\": {\"id\": \"minecraft:bone\", \"count\": 1}, \"trade_chance\": 1.0}]}}",
                "config/coinsrpg/trades/broken_trades.json", "{\"villager_profession\": \"minecraft:nitwit\", \"trades_by_level\": {\"1\": [",
                "config/coinsrpg/trades/unnamed_trades.json", "{\"trades_by_level\": {\"1\": [{\"buy_item\": {\"id\": \"minecraft:stick\", \"count\": 1},"
                + " \"sell_item\": {\"id\": \"minecraft:bone\", \"count\": 1}, \"trade_chance\": 1.0}]}}");
    }

    @Test
    void aFixedEnchantmentIsClampedToItsRangeAndBrokenPartsAreSkipped() {
        class_1646 nitwit = villager(class_3852.field_17062, 1, 1L);
        assertEquals(List.of("1 book -> 1 enchanted_book"), offers(nitwit));
        List<?> stored = (List<?>) nitwit.method_8264().get(0).method_8250().method_7969().entries.get("StoredEnchantments");
        assertEquals(1, stored.size());
        // Level 7 is brought down to 3, the highest level minecraft:unbreaking takes.
        assertEquals(Map.of("id", "minecraft:unbreaking", "lvl", 3), ((class_2487) stored.get(0)).entries);
        // Level 2 adds only the Mending book and the stick trade, because the bed, Stick and two
        // entries are dropped; level 1's offer stays first.
        nitwit.levelUp();
        assertEquals(List.of("1 book -> 1 enchanted_book", "2 book -> 1 enchanted_book", "8 stick -> 1 tin_coin"), offers(nitwit));
        // The book with the capitalised enchantment id is still offered, but it carries no tag at
        // all instead of being skipped.
        assertNull(nitwit.method_8264().get(1).method_8250().method_7969());
    }

    @Test
    void aTradeNamingAnItemThatIsNotRegisteredIsInvalid() {
        // Parsed straight into CustomTradeOffer without the file loader; minecraft:bed is not a
        // registered item, since beds exist only per colour, such as white_bed.
        CustomTradeOffer trade = new Gson().fromJson("{\"villager_profession\": \"minecraft:nitwit\", \"villager_level\": 1,"
                + " \"buy_item\": {\"id\": \"minecraft:stick\", \"count\": 1}, \"sell_item\": {\"id\": \"minecraft:bed\", \"count\": 1}}", CustomTradeOffer.class);
        assertFalse(trade.isValid());
    }

    @Test
    void coinMultipliersScaleExchangesAndConvertedEmeraldsToAtLeastOne() {
        // The default exchange of 64 tin for 1 bronze costs 64 × 0.5 = 32 tin here.
        assertEquals("32 tin_coin -> 1 bronze_coin", offers(villager(class_3852.field_17060, 1, 1L)).get(0));
        TradesTest.registerEmeraldTrade(class_3852.field_17062, 3);
        // The level-3 emerald trade becomes mithril coins: the price is 10 × 0.5 = 5 and the
        // reward 2 × 0.25 = 0.5, which is raised to 1.
        assertEquals(List.of("5 mithril_coin -> 1 mithril_coin"), offers(villager(class_3852.field_17062, 3, 1L)));
    }
}
