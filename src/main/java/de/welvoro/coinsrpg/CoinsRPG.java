/*
 * Mod entry point that runs startup in a fixed order: the config is loaded first, then item
 * groups, items, boss drops, loot table changes and screen handlers are registered, the Bountiful
 * files are set up, and villager trades are registered only when the config allows it. It also
 * builds two static keys whose ids are taken from the mod ID.
 */
package de.welvoro.coinsrpg;

import de.welvoro.coinsrpg.compat.BountifulCompat;
import de.welvoro.coinsrpg.config.ModConfig;
import de.welvoro.coinsrpg.item.ModItemGroups;
import de.welvoro.coinsrpg.item.ModItems;
import de.welvoro.coinsrpg.loot.BossDropLoader;
import de.welvoro.coinsrpg.loot.ModLootTableModifiers;
import de.welvoro.coinsrpg.screen.ModScreenHandlers;
import de.welvoro.coinsrpg.villager.ModVillagerTrades;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoinsRPG implements ModInitializer {
    public static final String MOD_ID = "coinsrpg";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * With MOD_ID as namespace, these two keys are built over the same registry from the ids
     * coinsrpg:all_coins and coinsrpg:coins.
     */
    public static final class_6862<class_1792> ALL_COIN_ITEMS = class_6862.method_40092(class_7923.field_41178.method_30517(), new class_2960(MOD_ID, "all_coins"));
    public static final class_6862<class_1792> COIN_ITEMS = class_6862.method_40092(class_7923.field_41178.method_30517(), new class_2960(MOD_ID, "coins"));

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing CoinsRPG...");

        ModConfig.loadConfig();

        ModItemGroups.registerItemGroups();
        ModItems.registerModItems();
        BossDropLoader.loadBossDrops();
        ModLootTableModifiers.modifyLootTables();
        ModScreenHandlers.registerScreenHandlers();

        BountifulCompat.setupBountifulIntegration();

        // Only this one flag decides the trade step; when it is false no trades are registered at
        // all and only an info line is logged.
        if (ModConfig.get().villagerTradeSettings.replaceEmeraldsWithCoins) {
            ModVillagerTrades.registerTrades();
        } else {
            LOGGER.info("Villager trading disabled by config.");
        }

        LOGGER.info("CoinsRPG initialization complete.");
    }
}
