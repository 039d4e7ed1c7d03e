package de.welvoro.coinsrpg.trade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Repräsentiert ein Item und dessen Anzahl in einem Handelsangebot.
 * Enthält auch optionale Enchantment-Daten.
 */
public class TradeItemConfig {
    @Expose @SerializedName("id")
    public String id;

    @Expose @SerializedName("count")
    public int count;

    @Expose @SerializedName("is_enchanted")
    public boolean isEnchanted = false;

    @Expose @SerializedName("is_random_enchantment")
    public boolean isRandomEnchantment = false;

    @Expose @SerializedName("enchantment_id")
    public String enchantmentId = null; // ID des Enchantments, z.B. "minecraft:mending"

    /**
     * When the JSON omits these keys, both stay at 1, because Gson fills an object built by the
     * no-arg constructor.
     */
    @Expose @SerializedName("enchantment_level_min")
    public int enchantmentLevelMin = 1;

    @Expose @SerializedName("enchantment_level_max")
    public int enchantmentLevelMax = 1;


    /**
     * Returns null for a null or empty id, an id with characters an identifier does not allow, and
     * an id with no registered item (for which the lookup itself would give air). Otherwise
     * returns the registered item.
     */
    public class_1792 getItem() {
        class_2960 itemId = id != null && !id.isEmpty() ? class_2960.method_12829(id) : null;
        if (itemId != null && class_7923.field_41178.method_10250(itemId)) {
            return class_7923.field_41178.method_10223(itemId);
        }
        return null;
    }
}
