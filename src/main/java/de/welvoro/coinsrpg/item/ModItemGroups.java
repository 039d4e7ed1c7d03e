/*
 * Registers the mod's creative tab under the id coinsrpg:coinsrpg in the item-group registry when
 * this class loads. The tab gets a translated title and an icon chosen lazily from the first coin
 * that is registered. ModItems adds the entries through the group key.
 */
package de.welvoro.coinsrpg.item;

import de.welvoro.coinsrpg.CoinsRPG;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItemGroups {
    public static final class_5321<class_1761> COINSRPG_GROUP_KEY = class_5321.method_29179(
            class_7924.field_44688,
            new class_2960("coinsrpg", "coinsrpg")
    );

    /**
     * Registration runs in the static initializer. registerItemGroups only logs, but calling it
     * forces the class to load and so runs this.
     */
    public static final class_1761 COINSRPG_GROUP = class_2378.method_39197(
            class_7923.field_44687,
            COINSRPG_GROUP_KEY,
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemgroup.coinsrpg"))
                    .method_47320(ModItemGroups::getGroupIcon)
                    .method_47324()
    );

    /**
     * Runs only when the tab asks for its icon, not at registration, so it sees whatever the coin
     * fields hold then, and disabled coins are null. For example, tin disabled and bronze enabled
     * gives a bronze coin icon.
     */
    private static class_1799 getGroupIcon() {
        // Prefer the first registered coin item
        class_1792[] possibleIcons = {
            ModItems.TIN_COIN,
            ModItems.BRONZE_COIN,
            ModItems.MITHRIL_COIN,
            ModItems.VOIDMARK,
            ModItems.ORIMARK,
            ModItems.ADAMANT_CREST,
            ModItems.STARCOIN,
            ModItems.SUN_SIGIL,
            ModItems.AETHERION,
            class_1802.field_8397
        };
        // Return the first non-null item, with a vanilla item as fallback
        for (class_1792 item : possibleIcons) {
            if (item != null) {
                return new class_1799(item);
            }
        }
        return new class_1799(class_1802.field_8077);
    }

    /**
     * Has no work of its own beyond logging; its call exists to trigger class loading.
     */
    public static void registerItemGroups() {
        CoinsRPG.LOGGER.info("Registering Item Groups for coinsrpg");
    }
}
