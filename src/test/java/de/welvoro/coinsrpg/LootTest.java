/*
 * Starts with default settings and loads loot tables to check the coin pools the mod adds. It
 * covers chest and hostile mob pools with their chances and weights, nothing for passive mobs or
 * blocks, and the default boss pool for a boss without a file entry. It also checks the eight
 * entries of the boss drop file a first start writes. The static helpers table, pool, chance and
 * weights are shared with BossDropFileTest and LootTogglesTest. One test rolls a zombie table
 * 20000 times to check the drop rate in practice.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5819;
import net.minecraft.class_60;
import net.minecraft.class_77;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Coin pools in loot tables on a first start: default settings, the boss drop file only just written. */
class LootTest {
    @BeforeAll
    static void start() {
        TestGame.start();
    }

    static class_52 table(String id) {
        return new class_60().load(new class_2960(id));
    }

    /** The single pool that the mod added to the table. */
    static class_55 pool(String id) {
        List<class_55> pools = table(id).pools;
        // A table with zero or several pools fails here, so a pool added twice shows up at once.
        assertEquals(1, pools.size(), id);
        return pools.get(0);
    }

    static float chance(class_55 pool) {
        assertEquals(1, pool.conditions.size());
        // Expects one condition and casts it to class_219; any other condition type fails with a
        // ClassCastException.
        return ((class_219) pool.conditions.get(0)).chance;
    }

    static Map<String, Integer> weights(class_55 pool) {
        // Keys are item id paths and values entry weights; each entry is cast to class_77, and
        // Collectors.toMap throws IllegalStateException if two entries share a path.
        return pool.entries.stream().collect(Collectors.toMap(
                entry -> class_7923.field_41178.method_10221(((class_77) entry).item).method_12832(), entry -> entry.weight));
    }

    @Test
    void chestsAndHostileMobsGetAWeightedCoinPool() {
        class_55 chest = pool("minecraft:chests/simple_dungeon");
        assertEquals(0.5f, chance(chest));
        // The chest pool rolls a constant class_44 value of 1.
        assertEquals(1.0f, ((class_44) chest.rolls).value);
        // Chest weights run from 50 down to 5, unlike the zombie's 100 down to 3 below.
        assertEquals(Map.of("tin_coin", 50, "bronze_coin", 33, "mithril_coin", 25, "voidmark", 16, "orimark", 8, "adamant_crest", 5), weights(chest));
        class_55 zombie = pool("minecraft:entities/zombie");
        assertEquals(0.07f, chance(zombie));
        assertEquals(Map.of("tin_coin", 100, "bronze_coin", 50, "mithril_coin", 25, "voidmark", 12, "orimark", 6, "adamant_crest", 3), weights(zombie));
        // The first zombie entry's first function sets a constant count of 1.
        assertEquals(1.0f, ((class_44) ((class_141) zombie.entries.get(0).functions.get(0)).count).value);
    }

    @Test
    void passiveMobsAndOtherTablesGetNothing() {
        assertTrue(table("minecraft:entities/cow").pools.isEmpty());
        assertTrue(table("minecraft:entities/sheep/white").pools.isEmpty());
        assertTrue(table("minecraft:blocks/stone").pools.isEmpty());
    }

    @Test
    void aKnownBossWithoutALoadedEntryGetsTheDefaultBossPool() {
        class_55 ravager = pool("minecraft:entities/ravager");
        // ravager is not among the eight entries the first start writes, yet gets 0.05, the
        // defaultBossDropChance from a first start, with starcoin 100 and sun_sigil 71.
        assertEquals(0.05f, chance(ravager));
        assertEquals(Map.of("starcoin", 100, "sun_sigil", 71), weights(ravager));
    }

    @Test
    void aZombieDropsACoinAboutSevenPercentOfTheTimeMostOftenTin() {
        class_52 zombie = table("minecraft:entities/zombie");
        // The fixed seed 42 keeps the run repeatable. At 0.07 the 20000 kills should give about
        // 1400 stacks, and the delta of 0.01 accepts 1200 to 1600. Stacks are counted rather than
        // items, which agrees because each zombie coin entry has a count of 1.
        class_5819 random = class_5819.method_43049(42L);
        Map<String, Long> drops = java.util.stream.IntStream.range(0, 20000)
                .mapToObj(kill -> zombie.method_51878(random)).flatMap(List::stream)
                .collect(Collectors.groupingBy(stack -> stack.method_7909().toString(), Collectors.counting()));
        long total = drops.values().stream().mapToLong(Long::longValue).sum();
        assertEquals(0.07, total / 20000.0, 0.01);
        // tin_coin must come out most often, matching its weight of 100, the largest of the six.
        assertEquals("tin_coin", drops.entrySet().stream().max(Map.Entry.comparingByValue()).orElseThrow().getKey());
    }

    @Test
    void aMissingBossDropFileIsWrittenWithTheEightDefaultEntries() {
        // The ids are compared as an ordered list, so the written file must keep this order.
        List<String> bosses = TestGame.json("config/coinsrpg/boss_drops/boss_drops.json").getAsJsonArray("bossDrops").asList().stream()
                .map(JsonElement::getAsJsonObject).map(entry -> entry.get("bossId").getAsString()).toList();
        assertEquals(List.of("minecraft:entities/ender_dragon", "minecraft:entities/wither", "minecraft:entities/warden", "minecraft:entities/evoker",
                "eldritch_mobs:entities/elite_loot", "eldritch_mobs:entities/eldritch_loot", "aquamirae:entities/maze_mother",
                "aquamirae:entities/captain_cornelia"), bosses);
    }
}
