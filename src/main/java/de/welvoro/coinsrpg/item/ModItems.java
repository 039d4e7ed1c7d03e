/*
 * Registers the mod's items in the item registry under the coinsrpg namespace and puts them in the
 * mod's creative tab. The two pouches register when the class loads. Each coin registers in
 * registerModItems only if its config toggle is on; otherwise its field stays null, and
 * ModItemGroups.getGroupIcon and the tab listener check for that. registerModItems must run during
 * mod setup, while the registry still accepts entries.
 */
package de.welvoro.coinsrpg.item;

import de.welvoro.coinsrpg.CoinsRPG;
import de.welvoro.coinsrpg.config.ModConfig;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Coin fields are null until registerModItems runs and stay null for any coin disabled in
     * config, so every reader must null-check them.
     */
    public static class_1792 TIN_COIN;
    public static class_1792 BRONZE_COIN;
    public static class_1792 MITHRIL_COIN;
    public static class_1792 VOIDMARK;
    public static class_1792 ORIMARK;
    public static class_1792 ADAMANT_CREST;
    public static class_1792 STARCOIN;
    public static class_1792 SUN_SIGIL;
    public static class_1792 AETHERION;
    /**
     * Both pouches are registered in the static initializer, so they exist as soon as this class
     * loads, before registerModItems runs and whatever the config says. A pouch keeps its contents
     * in its stack's nbt, so pouches do not stack: a split stack would copy them.
     */
    public static final class_1792 COMMON_POUCH = registerItem("common_pouch", new CommonPouchItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 RARE_POUCH = registerItem("rare_pouch", new RarePouchItem(new FabricItemSettings().maxCount(1)));

    /**
     * Returns the item the registry stored, so callers keep the same instance the game uses. The
     * id is coinsrpg:name, for example coinsrpg:tin_coin.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("coinsrpg", name), item);
    }

    /**
     * Each coin follows the same pattern: read its toggle from ModConfig, register it on true,
     * otherwise set the field to null and log. Adding a coin needs a new field, a block here, a
     * null-checked line in the listener and an entry in getGroupIcon.
     */
    public static void registerModItems() {
        CoinsRPG.LOGGER.info("Registering Mod Items for coinsrpg");
        if (ModConfig.get().coinToggles.enableTinCoin) {
            TIN_COIN = registerItem("tin_coin", new TinCoinItem(new FabricItemSettings()));
        } else {
            TIN_COIN = null;
            CoinsRPG.LOGGER.info("Tin Coin is disabled in config and will not be registered.");
        }
        if (ModConfig.get().coinToggles.enableBronzeCoin) {
            BRONZE_COIN = registerItem("bronze_coin", new BronzeCoinItem(new FabricItemSettings()));
        } else {
            BRONZE_COIN = null;
            CoinsRPG.LOGGER.info("Bronze Coin is disabled in config and will not be registered.");
        }
        if (ModConfig.get().coinToggles.enableMithrilCoin) {
            MITHRIL_COIN = registerItem("mithril_coin", new MithrilCoinItem(new FabricItemSettings()));
        } else {
            MITHRIL_COIN = null;
            CoinsRPG.LOGGER.info("Mithril Coin is disabled in config and will not be registered.");
        }
        if (ModConfig.get().coinToggles.enableVoidmark) {
            VOIDMARK = registerItem("voidmark", new VoidmarkItem(new FabricItemSettings()));
        } else {
            VOIDMARK = null;
            CoinsRPG.LOGGER.info("Voidmark is disabled in config and will not be registered.");
        }
        if (ModConfig.get().coinToggles.enableOrimark) {
            ORIMARK = registerItem("orimark", new OrimarkItem(new FabricItemSettings()));
        } else {
            ORIMARK = null;
            CoinsRPG.LOGGER.info("Orimark is disabled in config and will not be registered.");
        }
        if (ModConfig.get().coinToggles.enableAdamantCrest) {
            ADAMANT_CREST = registerItem("adamant_crest", new AdamantCrestItem(new FabricItemSettings()));
        } else {
            ADAMANT_CREST = null;
            CoinsRPG.LOGGER.info("Adamant Crest is disabled in config and will not be registered.");
        }
        if (ModConfig.get().coinToggles.enableStarCoin) {
            STARCOIN = registerItem("starcoin", new StarcoinItem(new FabricItemSettings()));
        } else {
            STARCOIN = null;
            CoinsRPG.LOGGER.info("Starcoin is disabled in config and will not be registered.");
        }
        if (ModConfig.get().coinToggles.enableSunSigil) {
            SUN_SIGIL = registerItem("sun_sigil", new SunSigilItem(new FabricItemSettings()));
        } else {
            SUN_SIGIL = null;
            CoinsRPG.LOGGER.info("Sun Sigil is disabled in config and will not be registered.");
        }
        if (ModConfig.get().coinToggles.enableAetherion) {
            AETHERION = registerItem("aetherion", new AetherionItem(new FabricItemSettings()));
        } else {
            AETHERION = null;
            CoinsRPG.LOGGER.info("Aetherion is disabled in config and will not be registered.");
        }

        // Hinzufügen zu deiner Item-Gruppe
        ItemGroupEvents.modifyEntriesEvent(ModItemGroups.COINSRPG_GROUP_KEY).register(entries -> {
            // The listener reads the fields when the tab's entries are built, not when it is
            // registered. Enabled coins appear in this order, followed by both pouches.
            if (TIN_COIN != null) entries.method_45421(TIN_COIN);
            if (BRONZE_COIN != null) entries.method_45421(BRONZE_COIN);
            if (MITHRIL_COIN != null) entries.method_45421(MITHRIL_COIN);
            if (VOIDMARK != null) entries.method_45421(VOIDMARK);
            if (ORIMARK != null) entries.method_45421(ORIMARK);
            if (ADAMANT_CREST != null) entries.method_45421(ADAMANT_CREST);
            if (STARCOIN != null) entries.method_45421(STARCOIN);
            if (SUN_SIGIL != null) entries.method_45421(SUN_SIGIL);
            if (AETHERION != null) entries.method_45421(AETHERION);
            // Pouches are added without a check because the static initializer always registers
            // them.
            entries.method_45421(COMMON_POUCH);
            entries.method_45421(RARE_POUCH);
        });

    }
}
