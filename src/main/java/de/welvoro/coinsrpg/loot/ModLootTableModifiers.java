package de.welvoro.coinsrpg.loot;

import de.welvoro.coinsrpg.CoinsRPG;
import de.welvoro.coinsrpg.config.ModConfig;
import de.welvoro.coinsrpg.data.BossDropsContainer;
import de.welvoro.coinsrpg.item.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_7923;

/**
 * Adds at most one extra coin pool to each chest, hostile mob or boss loot table through the
 * Fabric MODIFY event.
 */
public class ModLootTableModifiers {

    // All known boss loot tables that we want to apply our custom boss drop logic to.
    private static final Set<class_2960> KNOWN_BOSS_LOOT_TABLES = Set.of(
            new class_2960("minecraft", "entities/ender_dragon"),
            new class_2960("minecraft", "entities/wither"),
            new class_2960("minecraft", "entities/warden"),
            new class_2960("minecraft", "entities/evoker"),
            new class_2960("minecraft", "entities/ravager"),
            new class_2960("minecraft", "entities/elder_guardian"),
            new class_2960("eldritch_mobs", "entities/elite_loot"),
            new class_2960("eldritch_mobs", "entities/ultra_loot"),
            new class_2960("eldritch_mobs", "entities/eldritch_loot"),
            // --- Aquamirae Boss Loot Tables ---
            new class_2960("aquamirae", "entities/maze_mother"),
            new class_2960("aquamirae", "entities/captain_cornelia")
    );

    // Define passive entities to NOT drop hostile mob coins from
    private static final Set<class_2960> PASSIVE_ENTITIES = Set.of(
            new class_2960("minecraft", "entities/chicken"),
            new class_2960("minecraft", "entities/pig"),
            new class_2960("minecraft", "entities/cow"),
            new class_2960("minecraft", "entities/sheep"),
            new class_2960("minecraft", "entities/villager"),
            new class_2960("minecraft", "entities/horse"),
            new class_2960("minecraft", "entities/donkey"),
            new class_2960("minecraft", "entities/mule"),
            new class_2960("minecraft", "entities/llama"),
            new class_2960("minecraft", "entities/cat"),
            new class_2960("minecraft", "entities/wolf"),
            new class_2960("minecraft", "entities/fox"),
            new class_2960("minecraft", "entities/bee"),
            new class_2960("minecraft", "entities/dolphin"),
            new class_2960("minecraft", "entities/squid"),
            new class_2960("minecraft", "entities/glow_squid"),
            new class_2960("minecraft", "entities/salmon"),
            new class_2960("minecraft", "entities/cod"),
            new class_2960("minecraft", "entities/pufferfish"),
            new class_2960("minecraft", "entities/tropical_fish"),
            new class_2960("minecraft", "entities/rabbit"),
            new class_2960("minecraft", "entities/turtle"),
            new class_2960("minecraft", "entities/strider"),
            new class_2960("minecraft", "entities/axolotl"),
            new class_2960("minecraft", "entities/goat"),
            new class_2960("minecraft", "entities/camel"),
            new class_2960("minecraft", "entities/sniffer")
    );

    // --- Coin Rarity Weighting for Bosses ---
    // These are *relative* weights within the boss loot pool (if all boss coins are enabled)
    private static Map<class_1792, Float> getBossItemWeights() {
        // With both coins enabled, the pool weights are 100 and 71 (0.714 × 100, truncated), so
        // SunSigil is picked about 41.5% of the time. Disabled or null coins are left out, and an
        // empty map adds no pool.
        Map<class_1792, Float> weights = new HashMap<>();
        if (ModConfig.get().coinToggles.enableStarCoin && ModItems.STARCOIN != null) weights.put(ModItems.STARCOIN, 1.0f);
        if (ModConfig.get().coinToggles.enableSunSigil && ModItems.SUN_SIGIL != null) weights.put(ModItems.SUN_SIGIL, 1.0f / 1.4f); // 1.4x rarer than StarCoin
        return weights;
    }

    // --- Coin Rarity Weighting for Hostile Mobs ---
    // These are *relative* weights within the hostile mob loot pool (if all hostile coins are enabled)
    private static Map<class_1792, Float> getHostileItemWeights() {
        // Toggles are read each time the event fires, not cached here. With all coins enabled, the
        // pool weights are 100, 50, 25, 12, 6 and 3 (sum 196): tin is about 51% and adamant about
        // 1.5% of drops.
        Map<class_1792, Float> weights = new HashMap<>();
        // Common: 1.0 multiplier -> weight 1.0
        if (ModConfig.get().coinToggles.enableTinCoin && ModItems.TIN_COIN != null) weights.put(ModItems.TIN_COIN, 1.0f);
        // Uncommon: 2.0 multiplier -> weight 0.5
        if (ModConfig.get().coinToggles.enableBronzeCoin && ModItems.BRONZE_COIN != null) weights.put(ModItems.BRONZE_COIN, 1.0f / 2.0f);
        // Rare: 4.0 multiplier -> weight 0.25
        if (ModConfig.get().coinToggles.enableMithrilCoin && ModItems.MITHRIL_COIN != null) weights.put(ModItems.MITHRIL_COIN, 1.0f / 4.0f);
        if (ModConfig.get().coinToggles.enableVoidmark && ModItems.VOIDMARK != null) weights.put(ModItems.VOIDMARK, 1.0f / 8.0f);
        if (ModConfig.get().coinToggles.enableOrimark && ModItems.ORIMARK != null) weights.put(ModItems.ORIMARK, 1.0f / 16.0f);
        // 32.0 multiplier -> weight very low
        if (ModConfig.get().coinToggles.enableAdamantCrest && ModItems.ADAMANT_CREST != null) weights.put(ModItems.ADAMANT_CREST, 1.0f / 32.0f);
        return weights;
    }

    // --- Coin Rarity Weighting for Chests ---
    // These are *relative* weights within the chest loot pool.
    private static Map<class_1792, Float> getChestItemWeights() {
        // With all coins enabled, the pool weights are 50, 33, 25, 16, 8 and 5 (sum 137): tin is
        // about 36.5% and adamant about 3.6% of drops.
        Map<class_1792, Float> weights = new HashMap<>();
        if (ModConfig.get().coinToggles.enableTinCoin && ModItems.TIN_COIN != null) weights.put(ModItems.TIN_COIN, 1.0f / 2.0f);
        if (ModConfig.get().coinToggles.enableBronzeCoin && ModItems.BRONZE_COIN != null) weights.put(ModItems.BRONZE_COIN, 1.0f / 3.0f);
        if (ModConfig.get().coinToggles.enableMithrilCoin && ModItems.MITHRIL_COIN != null) weights.put(ModItems.MITHRIL_COIN, 1.0f / 4.0f);
        if (ModConfig.get().coinToggles.enableVoidmark && ModItems.VOIDMARK != null) weights.put(ModItems.VOIDMARK, 1.0f / 6.0f);
        if (ModConfig.get().coinToggles.enableOrimark && ModItems.ORIMARK != null) weights.put(ModItems.ORIMARK, 1.0f / 12.0f);
        if (ModConfig.get().coinToggles.enableAdamantCrest && ModItems.ADAMANT_CREST != null) weights.put(ModItems.ADAMANT_CREST, 1.0f / 20.0f);
        return weights;
    }

    public static void modifyLootTables() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Only the path is tested and the namespace is ignored, so chest and entity tables
            // from other namespaces match too.
            boolean isChest = id.method_12832().startsWith("chests/");
            boolean isEntity = id.method_12832().startsWith("entities/");
            // PASSIVE_ENTITIES holds only minecraft ids, so passive mobs from other namespaces
            // count as hostile. A listed mob's own sub-tables, such as the sheep's colour tables
            // "entities/sheep/white", count as passive too.
            boolean isPassive = PASSIVE_ENTITIES.contains(id) || PASSIVE_ENTITIES.stream().anyMatch(passive -> id.toString().startsWith(passive + "/"));
            // Boss tables also start with "entities/", so isHostile is true for them; the next
            // check keeps them out of the hostile branch.
            boolean isHostile = isEntity && !isPassive;

            // Only modify known hostile mobs, boss tables, or chests
            if (!isChest && !isHostile && !KNOWN_BOSS_LOOT_TABLES.contains(id)) {
                // Passive mobs and every other kind of table are left untouched.
                return;
            }

            // Check if it's a generic hostile mob if it's not explicitly listed as a boss
            if (isHostile && !KNOWN_BOSS_LOOT_TABLES.contains(id)) {
                if (ModConfig.get().dropChances.enableHostileMobDrops) {
                    // Use the weighted pool for hostile mobs
                    applyWeightedDropChance(tableBuilder, getHostileItemWeights(), ModConfig.get().dropChances.hostileMobDropChance);
                } else {
                    CoinsRPG.LOGGER.debug("Hostile mob drops for {} are disabled by config.", id.method_12832());
                }
                return; // Handled, return early
            }

            // Chest and entity paths cannot both match, so no chest ever reaches the hostile
            // branch above.
            if (isChest) {
                if (ModConfig.get().dropChances.enableChestDrops) {
                    applyWeightedDropChance(tableBuilder, getChestItemWeights(), ModConfig.get().dropChances.chestDropChance);
                } else {
                    CoinsRPG.LOGGER.debug("Chest drops for {} are disabled by config.", id.method_12832());
                }
                return; // Handled, return early
            }

            // If we reach here, it's a known boss. Check if boss drops are enabled globally.
            if (!ModConfig.get().dropChances.enableBossDrops) {
                CoinsRPG.LOGGER.debug("Boss drops are globally disabled by config.");
                return; // No boss drops enabled globally, return
            }

            // Attempt to get custom boss drop config for this specific boss from loaded map
            BossDropsContainer.BossDropEntry customBossDrop = BossDropLoader.getLoadedBossDrops().get(id);

            // An entry with enabled set to false falls back to the default weighted pool instead
            // of removing boss coins. Only enableBossDrops turns boss coins off.
            if (customBossDrop != null && customBossDrop.enabled) {
                // Custom config found and enabled for this boss
                addCustomBossDrops(tableBuilder, customBossDrop);
                CoinsRPG.LOGGER.debug("Applying custom boss drops from config file for {}.", id.method_12832());
            } else {
                // No custom config found for this specific boss (or it was marked disabled):
                // fall back to the pre-defined hardcoded logic using the weighted map.
                if (KNOWN_BOSS_LOOT_TABLES.contains(id)) {
                    // Use the weighted pool for bosses
                    applyWeightedDropChance(tableBuilder, getBossItemWeights(), ModConfig.get().dropChances.defaultBossDropChance);
                    CoinsRPG.LOGGER.debug("Applying default boss drops for {} (no specific config found).", id.method_12832());
                } else {
                    CoinsRPG.LOGGER.debug("Loot table {} is not a known boss, hostile mob, or chest, or it was already processed. Skipping.", id.method_12832());
                }
            }
        });
    }

    // Adds one weighted pool built from the configured boss drop items
    private static void addCustomBossDrops(class_52.class_53 tableBuilder, BossDropsContainer.BossDropEntry config) {
        // A null or empty list adds no pool at all. The default pool is not used as a substitute
        // here.
        if (config.items == null || config.items.isEmpty()) {
            return;
        }

        // The sum serves only the zero check. Pool entries use their own weights, not shares of
        // this total.
        float totalWeight = (float) config.items.stream().mapToDouble(item -> item.weight).sum();
        if (totalWeight <= 0) {
            CoinsRPG.LOGGER.warn("Total weight for custom boss drops for {} is zero or less. No items will drop.", config.bossId);
            return;
        }

        class_55.class_56 poolBuilder = class_55.method_347()
                .method_352(class_44.method_32448(1.0f)) // Roll once to pick one item
                .conditionally(class_219.method_932(config.dropChance).build()); // Overall drop chance

        // Each weight becomes an int by ×100 with truncation: 0.7 gives 70, while 0.005 gives 0.
        for (BossDropsContainer.BossDropItem dropItem : config.items) {
            // A malformed id parses to null, which the item registry answers with class_1802.field_8162.
            class_2960 itemIdentifier = class_2960.method_12829(dropItem.itemId);
            class_1792 item = class_7923.field_41178.method_10223(itemIdentifier);

            // Ids that resolve to class_1802.field_8162 are logged and skipped. The pool is still
            // added even if every item was skipped.
            if (item != class_1802.field_8162) {
                // Each item entry needs a weight relative to others in the pool
                poolBuilder.method_351(class_77.method_411(item)
                        .method_437((int) (dropItem.weight * 100)) // Convert float weight to int for the pool entry (e.g., 1.0 -> 100)
                        .method_436(0) // Default quality
                        // Set the min/max count for the chosen item
                        .method_438(class_141.method_621(class_5662.method_32462(dropItem.minCount, dropItem.maxCount)))
                );
            } else {
                CoinsRPG.LOGGER.warn("Custom boss drop for {} references unknown item ID: {}", config.bossId, dropItem.itemId);
            }
        }
        tableBuilder.method_336(poolBuilder);
    }

    /**
     * totalChance gates the whole pool. The weights only decide which coin is picked once the pool
     * passes.
     */
    private static void applyWeightedDropChance(class_52.class_53 builder, Map<class_1792, Float> itemWeights, float totalChance) {
        float sumWeights = itemWeights.values().stream().reduce(0.0f, Float::sum);
        // All coins disabled leaves an empty map, so no pool is added.
        if (sumWeights <= 0) return; // No items to drop

        class_55.class_56 poolBuilder = class_55.method_347()
                .method_352(class_44.method_32448(1.0f)) // Roll once to pick one item
                .conditionally(class_219.method_932(totalChance).build()); // Overall drop chance

        for (Map.Entry<class_1792, Float> entry : itemWeights.entrySet()) {
            // Weights under 0.01 still pass this check but become pool weight 0 after the ×100
            // truncation.
            if (entry.getKey() != null && entry.getValue() > 0) {
                poolBuilder.method_351(class_77.method_411(entry.getKey())
                        .method_437((int) (entry.getValue() * 100)) // Convert float weight to int
                        .method_436(0)
                        .method_438(class_141.method_621(class_44.method_32448(1.0f))) // Always drop 1
                );
            }
        }
        builder.method_336(poolBuilder);
    }
}
