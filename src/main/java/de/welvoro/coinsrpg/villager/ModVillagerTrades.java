/*
 * Registers villager trades in two groups: a fixed ladder of coin-exchange offers for one
 * profession, and custom offers read from JSON files in a config folder. In the ladder, each level
 * swaps a stack of one coin for a higher coin. registerTrades reads the config flags and registers
 * the ladder. It then fills the static customTradePool through populateCustomTradePool and
 * registers one offer factory per pooled trade. Before parsing, example JSON is written for each
 * listed profession whose file is missing, with trade entries built by the createTrade overloads.
 * Book outputs get their enchantment when an offer is created, through applyEnchantmentsToBook and
 * the villager's random source.
 */
package de.welvoro.coinsrpg.villager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.welvoro.coinsrpg.CoinsRPG;
import de.welvoro.coinsrpg.config.ModConfig;
import de.welvoro.coinsrpg.item.ModItems;
import de.welvoro.coinsrpg.trade.CustomTradeOffer;
import de.welvoro.coinsrpg.trade.TradeItemConfig;
import de.welvoro.coinsrpg.trade.VillagerProfessionTrades;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_156;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1914;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * Holds only static members; its one piece of mutable state is customTradePool, which
 * registerTrades fills and then reads in the same call.
 */
public class ModVillagerTrades {
    /**
     * Pretty printing keeps generated example files readable, and the same instance turns a
     * rejected trade into JSON for log warnings. Gson leaves null fields out by default, so a
     * cleared enchantmentId is not written.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * A relative path, so java.io.File resolves it against the process working directory; both the
     * example generator and the loader build their files from it.
     */
    private static final String TRADES_CONFIG_DIR = "config/coinsrpg/trades/";
    // Pool for all parsed custom trade offers, keyed by profession and level.
    private static final Map<class_3852, Map<Integer, List<CustomTradeOffer>>> customTradePool = new HashMap<>();

    /**
     * Must run before villagers generate offers, because it only hands factories to
     * TradeOfferHelper. Each factory runs later for its profession and level, and a factory that
     * returns null adds no offer on that call. Config values read here are fixed into the lambdas
     * for the rest of the session.
     */
    public static void registerTrades() {
        // --- Standard Coin Exchange Trades ---
        if (!ModConfig.get().exchangeSettings.enableExchangeCoins) {
            CoinsRPG.LOGGER.info("Coin exchange trades disabled by config.");
        } else {
            // buyAmount and sellAmount are computed once here and captured by every ladder lambda
            // below, so one config reading sets the same counts at all five levels.
            int baseAmount = ModConfig.get().exchangeSettings.coinsPerTrade;
            float priceMultiplier = ModConfig.get().villagerTradeSettings.coinPriceMultiplier; // Apply to standard coin trades too
            float rewardMultiplier = ModConfig.get().villagerTradeSettings.coinRewardMultiplier; // Apply to standard coin trades too

            // Adjust base amounts with global reward/penalty multipliers
            int buyAmount = (int)(baseAmount * priceMultiplier); // buyAmount is the amount player pays
            // The reward multiplier scales a single coin and truncates toward zero with a floor of
            // one: 2.7 gives 2 and 0.4 gives 1. buyAmount above is truncated the same way: a base
            // of 10 times 1.25 is 12.5, stored as 12.
            int sellAmount = Math.max(1, (int)(1 * rewardMultiplier)); // sellAmount is the amount player receives

            // Level 1
            if (ModConfig.get().coinToggles.enableTinCoin && ModItems.TIN_COIN != null &&
                ModConfig.get().coinToggles.enableBronzeCoin && ModItems.BRONZE_COIN != null) {
                // Level 1 has no chance roll, so this factory builds its offer every time it runs.
                // The trailing arguments are max uses 16, experience 2 and price multiplier 0.05,
                // in the order given in the custom-offer comment further down.
                TradeOfferHelper.registerVillagerOffers(class_3852.field_17060, 1, factories -> {
                    // class_1799.field_8037 is passed as the second buy stack, the same value used
                    // for that slot in every offer this class builds.
                    factories.add((entity, random) -> new class_1914(
                        new class_1799(ModItems.TIN_COIN, buyAmount),
                        class_1799.field_8037,
                        new class_1799(ModItems.BRONZE_COIN, sellAmount),
                        16, 2, 0.05f));
                });
            }
            // Level 2
            if (ModConfig.get().coinToggles.enableBronzeCoin && ModItems.BRONZE_COIN != null &&
                ModConfig.get().coinToggles.enableMithrilCoin && ModItems.MITHRIL_COIN != null) {
                TradeOfferHelper.registerVillagerOffers(class_3852.field_17060, 2, factories -> {
                    factories.add((entity, random) -> {
                        // The float roll gates the offer: below 0.7 it is built, otherwise the
                        // factory returns null. Higher rungs use lower thresholds (0.5, 0.3 and
                        // 0.1 at levels 3 to 5), so they show up less often.
                        if (random.method_43057() < 0.7f) {
                            return new class_1914(
                                new class_1799(ModItems.BRONZE_COIN, buyAmount),
                                class_1799.field_8037,
                                new class_1799(ModItems.MITHRIL_COIN, sellAmount),
                                12, 5, 0.05f);
                        }
                        return null;
                    });
                });
            }
            // Level 3
            if (ModConfig.get().coinToggles.enableMithrilCoin && ModItems.MITHRIL_COIN != null &&
                ModConfig.get().coinToggles.enableVoidmark && ModItems.VOIDMARK != null) {
                TradeOfferHelper.registerVillagerOffers(class_3852.field_17060, 3, factories -> {
                    factories.add((entity, random) -> {
                        // Half of the rolls build this offer; max uses drop to 8 while experience
                        // rises to 10 compared with level 2.
                        if (random.method_43057() < 0.5f) {
                            return new class_1914(
                                new class_1799(ModItems.MITHRIL_COIN, buyAmount),
                                class_1799.field_8037,
                                new class_1799(ModItems.VOIDMARK, sellAmount),
                                8, 10, 0.05f);
                        }
                        return null;
                    });
                });
            }
            // Level 4
            if (ModConfig.get().coinToggles.enableVoidmark && ModItems.VOIDMARK != null &&
                ModConfig.get().coinToggles.enableOrimark && ModItems.ORIMARK != null) {
                TradeOfferHelper.registerVillagerOffers(class_3852.field_17060, 4, factories -> {
                    factories.add((entity, random) -> {
                        // Only a roll under 0.3 builds this rung, which allows 4 uses and grants
                        // 15 experience.
                        if (random.method_43057() < 0.3f) {
                            return new class_1914(
                                new class_1799(ModItems.VOIDMARK, buyAmount),
                                class_1799.field_8037,
                                new class_1799(ModItems.ORIMARK, sellAmount),
                                4, 15, 0.05f);
                        }
                        return null;
                    });
                });
            }
            // Level 5
            if (ModConfig.get().coinToggles.enableOrimark && ModItems.ORIMARK != null &&
                ModConfig.get().coinToggles.enableAdamantCrest && ModItems.ADAMANT_CREST != null) {
                TradeOfferHelper.registerVillagerOffers(class_3852.field_17060, 5, factories -> {
                    factories.add((entity, random) -> {
                        // The top rung passes on a roll under 0.1, allows only 2 uses and gives
                        // the largest experience, 30.
                        if (random.method_43057() < 0.1f) {
                            return new class_1914(
                                new class_1799(ModItems.ORIMARK, buyAmount),
                                class_1799.field_8037,
                                new class_1799(ModItems.ADAMANT_CREST, sellAmount),
                                2, 30, 0.05f);
                        }
                        return null;
                    });
                });
            }
        }

        // --- Custom Villager Trades ---
        if (ModConfig.get().villagerTradeSettings.enableCustomTrades) {
            // The pool must be filled before the loop below reads it. Population clears it first,
            // so entries never pile up if this runs again.
            populateCustomTradePool(); // Load all custom trades into the pool
            CoinsRPG.LOGGER.info("Custom villager trades loaded into pool.");

            // Iterate through the pool and register offers dynamically
            customTradePool.forEach((profession, levelMap) -> {
                levelMap.forEach((level, customOffers) -> {
                    // One registration per profession and level pair. The consumer adds a separate
                    // factory for every pooled trade at that level, so a level with three trades
                    // can add up to three offers, each rolled independently.
                    TradeOfferHelper.registerVillagerOffers(profession, level, factories -> {
                        // Add each custom offer as a separate factory
                        for (CustomTradeOffer customTrade : customOffers) {
                            // Each lambda captures its own CustomTradeOffer object from the pool,
                            // so the checks below run against that same object whenever the
                            // factory is called.
                            factories.add((entity, random) -> {
                                // Revalidate and recheck chance each time an offer is created
                                if (!customTrade.isValid()) {
                                    CoinsRPG.LOGGER.warn("Skipping invalid custom trade (from pool) during registration: {}", GSON.toJson(customTrade));
                                    return null;
                                }
                                // Trade chance check: if it fails, this specific trade factory won't produce an offer.
                                if (random.method_43057() >= customTrade.tradeChance) {
                                    return null;
                                }

                                // The buy item is resolved by the config's own getItem, while the
                                // sell item below is looked up straight from its id string in the
                                // item registry.
                                class_1799 buyStack = new class_1799(customTrade.buyItem.getItem(), customTrade.buyItem.count);
                                // Enchantments are applied only when the flag is set and the
                                // stack's item is class_1802.field_8598; any other item with
                                // isEnchanted set is built plain.
                                if (customTrade.buyItem.isEnchanted && buyStack.method_7909() == class_1802.field_8598) {
                                    applyEnchantmentsToBook(buyStack, customTrade.buyItem, random);
                                }

                                class_1799 sellStack = new class_1799(class_7923.field_41178.method_10223(new class_2960(customTrade.sellItem.id)), customTrade.sellItem.count);
                                if (customTrade.sellItem.isEnchanted && sellStack.method_7909() == class_1802.field_8598) {
                                    applyEnchantmentsToBook(sellStack, customTrade.sellItem, random);
                                }

                                // Both stacks must be non-empty, as reported by method_7960.
                                // Otherwise the trade is logged in its JSON form and the factory
                                // yields null.
                                if (!buyStack.method_7960() && !sellStack.method_7960()) {
                                    // Offer constructor: (buy stack, second buy stack, sell stack,
                                    // max uses, experience, price multiplier)
                                    return new class_1914(
                                            buyStack,
                                            class_1799.field_8037,
                                            sellStack,
                                            Math.max(1, customTrade.maxUses), // Ensure maxUses is at least 1
                                            Math.max(0, customTrade.experience), // Ensure experience is not negative
                                            customTrade.priceMultiplier
                                    );
                                } else {
                                    CoinsRPG.LOGGER.warn("Skipping custom trade offer creation due to missing item(s) for trade from pool: {}",
                                                        GSON.toJson(customTrade));
                                }
                                return null;
                            });
                        }
                    });
                });
            });
        } else {
            CoinsRPG.LOGGER.info("Custom villager trades disabled by config.");
        }
    }

    /**
     * Applies enchantments from a TradeItemConfig to an enchanted book ItemStack.
     * Handles both directly specified and randomly chosen enchantments.
     * @param bookStack The ItemStack representing the enchanted book.
     * @param itemConfig The TradeItemConfig containing enchantment details.
     * @param random The Minecraft Random instance used for selection and level rolls.
     */
    private static void applyEnchantmentsToBook(class_1799 bookStack, TradeItemConfig itemConfig, class_5819 random) {
        // The item is checked again here so that any other stack passed in is left untouched; both
        // callers in this class already check the same item.
        if (bookStack.method_7909() != class_1802.field_8598) {
            return;
        }

        // The random flag wins: when it is set, enchantmentId is never read, even if the file also
        // names one.
        if (itemConfig.isRandomEnchantment) {
            // Candidates are gathered from the enchantment registry on every call: every non-null
            // entry for which method_8195 returns false.
            List<class_1887> applicableEnchantments = class_7923.field_41176.method_10220()
                    .filter(e -> e != null && !e.method_8195())
                    .toList();

            if (!applicableEnchantments.isEmpty()) {
                // method_32309 picks one element of the candidate list using the villager's random
                // source, so the result varies per offer.
                class_1887 selectedEnchantment = class_156.method_32309(applicableEnchantments, random);
                if (selectedEnchantment != null) {
                    // Ensure enchantment level is within the declared range, considering enchantment's min/max level
                    int minLevel = Math.max(selectedEnchantment.method_8187(), itemConfig.enchantmentLevelMin);
                    // The config range is intersected with the enchantment's own range. For an
                    // enchantment with levels 1 to 3 and a config of 2 to 5, min becomes 2 and max
                    // becomes 3.
                    int maxLevel = Math.min(selectedEnchantment.method_8183(), itemConfig.enchantmentLevelMax);
                    // Clamp min so it never exceeds max
                    minLevel = Math.min(minLevel, maxLevel);

                    // method_43048 with bound max - min + 1 plus min spans min to max inclusive;
                    // range 2 to 3 gives bound 2, so level 2 or 3. If the config min exceeds the
                    // enchantment maximum, such as 4 to 5 on a cap of 3, min is clamped down to 3
                    // and the level is 3.
                    int level = random.method_43048(maxLevel - minLevel + 1) + minLevel;
                    class_1772.method_7807(bookStack, new class_1889(selectedEnchantment, level));
                } else {
                    CoinsRPG.LOGGER.warn("No random enchantment selected despite available enchantments.");
                }
            } else {
                CoinsRPG.LOGGER.warn("No enchantments found for random selection.");
            }
        } else if (itemConfig.enchantmentId != null && !itemConfig.enchantmentId.isEmpty()) {
            // Reached only without the random flag and with a non-empty id; method_12829 parses
            // the id string, and the registry lookup result is checked for null below.
            class_1887 enchantment = class_7923.field_41176.method_10223(class_2960.method_12829(itemConfig.enchantmentId));
            if (enchantment != null) {
                // A fixed enchantment uses only enchantmentLevelMin, clamped to the enchantment's
                // own bounds; enchantmentLevelMax is ignored here. With bounds 1 to 3, a
                // configured 7 gives 3 and a configured 0 gives 1.
                int level = Math.max(enchantment.method_8187(), Math.min(enchantment.method_8183(), itemConfig.enchantmentLevelMin));
                class_1772.method_7807(bookStack, new class_1889(enchantment, level));
            } else {
                CoinsRPG.LOGGER.warn("Unknown enchantment ID specified in trade: {}", itemConfig.enchantmentId);
            }
        }
    }

    /**
     * Populates the customTradePool map by parsing all JSON files in the trades config directory.
     */
    private static void populateCustomTradePool() {
        // Clearing first means the pool holds only trades from files present during this pass.
        customTradePool.clear(); // Clear existing pool before populating
        CoinsRPG.LOGGER.info("Populating custom trade pool from JSON files...");

        File configDir = new File(TRADES_CONFIG_DIR);
        if (!configDir.exists()) {
            // A missing folder is created. If that fails the method returns with the pool empty,
            // so no custom offers get registered.
            if (configDir.mkdirs()) {
                CoinsRPG.LOGGER.info("Created custom trades config directory: {}", TRADES_CONFIG_DIR);
            } else {
                CoinsRPG.LOGGER.error("Failed to create custom trades config directory: {}", TRADES_CONFIG_DIR);
                return;
            }
        }

        // Generate example files if enabled and they don't exist
        if (ModConfig.get().villagerTradeSettings.enableCustomTrades) {
            // Examples are written before the listing below, so freshly generated files are loaded
            // in the same pass. The flag is read again here although registerTrades only calls
            // this method when it is set.
            generateMissingExampleCustomTrades(configDir);
        }

        // Only names ending in .json are read. listFiles returns null when the path is not a
        // readable directory, which the check below handles by loading nothing.
        File[] jsonFiles = configDir.listFiles((dir, name) -> name.endsWith(".json"));

        if (jsonFiles != null) {
            for (File file : jsonFiles) {
                // Each file is read in its own try block, so one unreadable or malformed file is
                // logged and skipped without stopping the rest.
                try (FileReader reader = new FileReader(file)) {
                    VillagerProfessionTrades professionTrades = GSON.fromJson(reader, VillagerProfessionTrades.class);

                    // Gson returns null for an empty file; whether the rest passes is decided by
                    // VillagerProfessionTrades.isValid.
                    if (professionTrades == null || !professionTrades.isValid()) {
                        CoinsRPG.LOGGER.warn("Villager trades in {} are null or invalid after parsing. Skipping.", file.getName());
                        continue;
                    }

                    // The profession registry answers "none" for an unknown id, so the id is
                    // checked first; a malformed id parses to null.
                    class_2960 professionId = class_2960.method_12829(professionTrades.villagerProfessionId);
                    // method_10250 is the containment check done before the lookup. With a null or
                    // unregistered id, profession stays null and the whole file is skipped.
                    class_3852 profession = professionId != null && class_7923.field_41195.method_10250(professionId) ? class_7923.field_41195.method_10223(professionId) : null;
                    if (profession == null) {
                        CoinsRPG.LOGGER.warn("Skipping trades from {} due to unknown villager profession ID: {}", file.getName(), professionTrades.villagerProfessionId);
                        continue;
                    }

                    CoinsRPG.LOGGER.debug("Loaded trades from: {}", file.getName());
                    // Level keys are strings in the JSON. Each key is parsed on its own, so a
                    // non-numeric key drops only that level's list and the other levels still
                    // load.
                    for (Map.Entry<String, List<CustomTradeOffer>> entry : professionTrades.tradesByLevel.entrySet()) {
                        try {
                            int level = Integer.parseInt(entry.getKey());
                            // Two files naming the same profession merge into the same level
                            // lists, in whatever order listFiles returned the files.
                            for (CustomTradeOffer trade : entry.getValue()) {
                                // The parsed objects are overwritten so each trade carries the
                                // profession id and numeric level of the file and key it came
                                // from, whatever its own JSON held.
                                trade.villagerProfessionId = professionTrades.villagerProfessionId; // Ensure profession is set on trade offer
                                trade.villagerLevel = level; // Ensure level is set on trade offer
                                customTradePool
                                        .computeIfAbsent(profession, k -> new HashMap<>())
                                        .computeIfAbsent(level, k -> new ArrayList<>())
                                        .add(trade);
                            }
                        } catch (NumberFormatException e) {
                            CoinsRPG.LOGGER.error("Invalid level format in file {}: {}", file.getName(), entry.getKey());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is reported with the parser message, and loading carries on
                    // with the next file.
                    CoinsRPG.LOGGER.error("Error parsing JSON for villager trades in {}: {}", file.getName(), e.getMessage());
                } catch (IOException e) {
                    CoinsRPG.LOGGER.error("Error reading villager trade file {}: {}", file.getName(), e.getMessage());
                }
            }
        }
        // The total counts entries across all professions and levels, including any that isValid
        // may still reject when an offer is created.
        CoinsRPG.LOGGER.info("Finished populating custom trade pool. Total unique trades loaded: {}",
                customTradePool.values().stream()
                        .flatMap(levelMap -> levelMap.values().stream())
                        .mapToLong(List::size).sum());
    }

    /**
     * Writes one example file per listed profession, named from the registry path plus
     * _trades.json. It never overwrites an existing file, so edits survive restarts, and a deleted
     * file returns with defaults on the next load. Each file covers levels 1 to 5 with two trades
     * per level, or one for the none profession.
     */
    private static void generateMissingExampleCustomTrades(File configDir) {
        // Fourteen professions are listed; a profession outside this array gets no example file,
        // but a hand-written file for it is still loaded.
        class_3852[] professions = new class_3852[] {
                class_3852.field_17052, class_3852.field_17053, class_3852.field_17054,
                class_3852.field_17055, class_3852.field_17056, class_3852.field_17057,
                class_3852.field_17058, class_3852.field_17059, class_3852.field_17060,
                class_3852.field_17061, class_3852.field_17063, class_3852.field_17064,
                class_3852.field_17065, class_3852.field_17051
        };

        for (class_3852 profession : professions) {
            // The file name uses only the path part of the registry id, while villagerProfessionId
            // below keeps the full id string that the loader parses back.
            String professionPath = class_7923.field_41195.method_10221(profession).method_12832();
            String fileName = professionPath + "_trades.json";
            File tradeFile = new File(configDir, fileName);

            if (!tradeFile.exists()) {
                CoinsRPG.LOGGER.info("Generating missing example trade file for {}: {}", professionPath, fileName);
                VillagerProfessionTrades currentProfessionTrades = new VillagerProfessionTrades();
                currentProfessionTrades.villagerProfessionId = class_7923.field_41195.method_10221(profession).toString();
                currentProfessionTrades.tradesByLevel = new HashMap<>();

                // Example coins for custom rewards/costs
                String[] coins = {
                    class_7923.field_41178.method_10221(ModItems.TIN_COIN).toString(),
                    class_7923.field_41178.method_10221(ModItems.BRONZE_COIN).toString(),
                    class_7923.field_41178.method_10221(ModItems.MITHRIL_COIN).toString(),
                    class_7923.field_41178.method_10221(ModItems.VOIDMARK).toString(),
                    class_7923.field_41178.method_10221(ModItems.ORIMARK).toString(),
                    class_7923.field_41178.method_10221(ModItems.ADAMANT_CREST).toString()
                };

                // Dynamic trade generation for each level
                for (int level = 1; level <= 5; level++) {
                    // At level 3 the defaults below come out as buy count 7, sell count 4, price
                    // multiplier about 0.035, trade chance 0.85, 16 max uses and 6 experience.
                    List<CustomTradeOffer> tradesForLevel = new ArrayList<>();

                    // Base values for trades. These are default, profession-specific logic can override them.
                    int buyCountVanilla = 10 - level; // Number of vanilla items player gives
                    int sellCountVanilla = 1 + level; // Number of vanilla items player gets
                    float priceMultiplier = 0.05f - (level * 0.005f); // Decreasing price multiplier for higher-tier custom trades
                    float tradeChance = 1.0f - (level * 0.05f); // Decreasing chance for higher-tier custom trades
                    int currentMaxUses = 10 + level * 2;
                    int currentExperience = level * 2;

                    // Select coins to use for this level
                    String coinToSell = coins[level - 1]; // Custom coin player gets
                    // coinToSell steps through the six-entry coins array from index 0 at level 1
                    // to index 4 at level 5. coinToBuy is always one step higher and reaches index
                    // 5 at level 5.
                    String coinToBuy = coins[Math.min(level, coins.length - 1)]; // Custom coin player gives (at higher level for more value)

                    // Initializing item and enchantment fields for the CustomTradeOffer
                    String buyItemVanilla = "minecraft:coal";
                    String sellItemVanilla = "minecraft:iron_ingot";
                    boolean sellItemEnchanted = false;
                    boolean sellItemRandomEnchantment = false;
                    int sellItemEnchantLevelMin = 1;
                    int sellItemEnchantLevelMax = 1;
                    // The sell count is multiplied again by level: at level 3 it is 4 times 3, so
                    // 12 items per coin. The librarian case resets it to 1.
                    int actualSellCount = sellCountVanilla * level;


                    // --- Profession-specific Trade Generation ---
                    // Use a switch statement based on the profession ID path to generate unique trades.
                    switch (professionPath) {
                        // Each ordinary case only swaps the vanilla items, taking the lower-tier
                        // sell item below level 3. Counts, chance and coins stay at the defaults
                        // computed above.
                        case "cleric":
                            buyItemVanilla = "minecraft:rotten_flesh";
                            sellItemVanilla = (level < 3) ? "minecraft:redstone" : "minecraft:lapis_lazuli";
                            break;
                        case "farmer":
                            buyItemVanilla = "minecraft:wheat";
                            sellItemVanilla = (level < 3) ? "minecraft:bread" : "minecraft:cake";
                            break;
                        case "armorer":
                            buyItemVanilla = "minecraft:coal";
                            sellItemVanilla = (level < 3) ? "minecraft:iron_chestplate" : "minecraft:diamond_chestplate";
                            break;
                        case "shepherd":
                            buyItemVanilla = "minecraft:white_wool";
                            sellItemVanilla = (level < 3) ? "minecraft:white_bed" : "minecraft:painting";
                            break;
                        case "toolsmith":
                            buyItemVanilla = "minecraft:coal";
                            sellItemVanilla = (level < 3) ? "minecraft:stone_pickaxe" : "minecraft:diamond_pickaxe";
                            break;
                        case "weaponsmith":
                            buyItemVanilla = "minecraft:iron_ingot";
                            sellItemVanilla = (level < 3) ? "minecraft:iron_sword" : "minecraft:diamond_sword";
                            break;
                        // Unlike the other cases, none builds a single trade and stores its list
                        // itself, because the continue below skips the shared two-trade code.
                        case "none": // Special handling for unemployed villagers, giving unique trades based on coin level
                            String currentSellCoin = "";
                            String currentBuyItem = "";
                            int currentBuyCount = 0;

                            // Counts are 32 sticks at level 1 and 16 bones at level 2, then 1 + 2
                            // * level, giving 7, 9 and 11 for levels 3 to 5. Each trade pays one
                            // coin from coins[level - 1].
                            if (level == 1) { currentBuyItem = "minecraft:stick"; currentSellCoin = coins[0]; currentBuyCount = 32; }
                            else if (level == 2) { currentBuyItem = "minecraft:bone"; currentSellCoin = coins[1]; currentBuyCount = 16; }
                            else if (level == 3) { currentBuyItem = "minecraft:emerald"; currentSellCoin = coins[2]; currentBuyCount = 1 + level * 2; }
                            else if (level == 4) { currentBuyItem = "minecraft:diamond"; currentSellCoin = coins[3]; currentBuyCount = 1 + level * 2; }
                            else if (level == 5) { currentBuyItem = "minecraft:netherite_scrap"; currentSellCoin = coins[4]; currentBuyCount = 1 + level * 2; }

                            // The level loop runs only from 1 to 5, so one branch above always
                            // sets currentSellCoin and this check passes.
                            if (!currentSellCoin.isEmpty()) {
                                // Use the convenience createTrade method (without enchantment details)
                                tradesForLevel.add(createTrade(
                                    "buy_item_for_coin", currentBuyItem, currentBuyCount, currentSellCoin, 1, currentMaxUses, currentExperience, priceMultiplier, 0f, tradeChance
                                ));
                            }
                            currentProfessionTrades.tradesByLevel.put(String.valueOf(level), tradesForLevel);
                            // Inside the switch, continue applies to the enclosing level loop and
                            // moves straight to the next level.
                            continue; // Skip the standard two trade generation below for 'NONE'
                        case "librarian": // Librarian has specific enchantment trade logic
                            buyItemVanilla = "minecraft:book";
                            sellItemVanilla = "minecraft:enchanted_book";
                            sellItemEnchanted = true;
                            sellItemRandomEnchantment = true;
                            // The book range works out to 1 to 3 at level 1, 4 to 5 at level 4 and
                            // 5 to 5 at level 5. applyEnchantmentsToBook later narrows it to the
                            // chosen enchantment's own bounds.
                            sellItemEnchantLevelMin = Math.max(1, level); // At least level 1, potentially higher based on villager level
                            sellItemEnchantLevelMax = Math.min(5, level + 2); // Capped at level 5
                            actualSellCount = 1; // Only 1 enchanted book
                            break;
                        case "leatherworker":
                            buyItemVanilla = "minecraft:leather";
                            sellItemVanilla = (level < 3) ? "minecraft:leather_boots" : "minecraft:saddle";
                            break;
                        case "fletcher":
                            buyItemVanilla = "minecraft:stick";
                            sellItemVanilla = (level < 3) ? "minecraft:arrow" : "minecraft:bow";
                            break;
                        case "fisherman":
                            buyItemVanilla = "minecraft:cod";
                            sellItemVanilla = (level < 3) ? "minecraft:cooked_cod" : "minecraft:fishing_rod";
                            break;
                        case "cartographer":
                            buyItemVanilla = "minecraft:paper";
                            sellItemVanilla = (level < 3) ? "minecraft:map" : "minecraft:filled_map";
                            break;
                        case "mason":
                            buyItemVanilla = "minecraft:clay_ball";
                            sellItemVanilla = (level < 3) ? "minecraft:bricks" : "minecraft:quartz";
                            break;
                        case "butcher":
                            buyItemVanilla = "minecraft:porkchop";
                            sellItemVanilla = (level < 3) ? "minecraft:cooked_beef" : "minecraft:golden_carrot";
                            break;
                        // Any listed profession whose path matches no case keeps coal and iron
                        // ingot as its items.
                        default:
                            // Unhandled professions keep the default items
                            break;
                    }

                    // For non-'NONE' professions, generate two trades (vanilla for custom, custom for vanilla)
                    // This trade type is 'buy_item_sell_coin' (vanilla item for custom coin)
                    CustomTradeOffer buyCoinTrade = createTrade(
                        "buy_item_sell_coin", buyItemVanilla, buyCountVanilla * level, coinToSell, 1, currentMaxUses, currentExperience, priceMultiplier, 0f, tradeChance
                    );
                    // At level 3 this first trade asks 7 * 3 = 21 of the vanilla item for one
                    // coins[2] coin.
                    tradesForLevel.add(buyCoinTrade);

                    // This trade type is 'buy_coin_sell_item' (custom coin for vanilla item)
                    CustomTradeOffer sellCoinTrade = createTrade(
                        "buy_coin_sell_item", coinToBuy, 1, sellItemVanilla, actualSellCount, currentMaxUses, currentExperience, priceMultiplier, 0f, tradeChance,
                        sellItemEnchanted, sellItemRandomEnchantment, sellItemEnchantLevelMin, sellItemEnchantLevelMax
                    );
                    // The second trade takes one higher coin for actualSellCount items; it is the
                    // only generated trade that carries enchantment settings.
                    tradesForLevel.add(sellCoinTrade);

                    // Levels are stored under string keys, the same form the loader turns back
                    // into numbers with Integer.parseInt.
                    currentProfessionTrades.tradesByLevel.put(String.valueOf(level), tradesForLevel);
                }

                // A write failure is logged and generation moves on to the next profession.
                try (FileWriter writer = new FileWriter(tradeFile)) {
                    GSON.toJson(currentProfessionTrades, writer);
                    CoinsRPG.LOGGER.info("Generated example custom trade file for {}: {}", professionPath, fileName);
                } catch (IOException e) {
                    CoinsRPG.LOGGER.error("Failed to write example trade file {}: {}", fileName, e.getMessage());
                }
            }
        }
    }

    // Convenience overload without enchantment details
    private static CustomTradeOffer createTrade(String tradeType, String buyItemId, int buyCount,
                                                String sellItemId, int sellCount, int maxUses,
                                                int experience, float priceMultiplier, float demandBonus, float tradeChance) {
        // Calls the main createTrade with default values for enchantment fields (false for sellItemEnchanted, etc.)
        return createTrade(tradeType, buyItemId, buyCount, sellItemId, sellCount, maxUses, experience, priceMultiplier, demandBonus, tradeChance, false, false, 1, 1);
    }

    /**
     * Builds a fresh trade with new buy and sell item configs. The buy side gets only id and
     * count, while the sell side also takes the enchantment settings. maxUses is floored at 1 and
     * experience at 0, the same clamps applied again when an offer is built.
     */
    private static CustomTradeOffer createTrade(String tradeType, String buyItemId, int buyCount,
                                                String sellItemId, int sellCount, int maxUses,
                                                int experience, float priceMultiplier, float demandBonus, float tradeChance,
                                                boolean sellItemEnchanted, boolean sellItemRandomEnchantment,
                                                int sellItemEnchantLevelMin, int sellItemEnchantLevelMax) {
        CustomTradeOffer trade = new CustomTradeOffer();
        trade.tradeType = tradeType;

        trade.buyItem = new TradeItemConfig();
        trade.buyItem.id = buyItemId;
        trade.buyItem.count = buyCount;

        trade.sellItem = new TradeItemConfig();
        trade.sellItem.id = sellItemId;
        trade.sellItem.count = sellCount;
        trade.sellItem.isEnchanted = sellItemEnchanted;
        trade.sellItem.isRandomEnchantment = sellItemRandomEnchantment;
        trade.sellItem.enchantmentLevelMin = sellItemEnchantLevelMin;
        trade.sellItem.enchantmentLevelMax = sellItemEnchantLevelMax;
        // With the random flag on, enchantmentId is nulled so the written JSON carries no specific
        // id next to it, since Gson leaves null fields out.
        if (sellItemRandomEnchantment) {
            trade.sellItem.enchantmentId = null; // Clear specific ID if random is chosen
        }

        trade.maxUses = Math.max(1, maxUses);
        trade.experience = Math.max(0, experience);
        trade.priceMultiplier = priceMultiplier;
        trade.demandBonus = demandBonus;
        // Stored as given; at offer time the factory compares it against a fresh random roll each
        // call.
        trade.tradeChance = tradeChance;
        return trade;
    }
}
