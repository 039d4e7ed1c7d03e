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
     * Returns null for a null or empty id. Otherwise returns whatever the lookup yields for that
     * id.
     */
    public class_1792 getItem() {
        if (id != null && !id.isEmpty()) {
            return class_7923.field_41178.method_10223(new class_2960(id));
        }
        return null;
    }
}
