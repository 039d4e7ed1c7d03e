/*
 * Holds one trade offer that Gson reads from JSON under the @SerializedName keys, with a lookup of
 * its profession id and a validity check that resolves both item configs through
 * TradeItemConfig.getItem.
 */
package de.welvoro.coinsrpg.trade;

import com.google.gson.annotations.SerializedName;

import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_7923;

/**
 * Representiert ein vom Nutzer definiertes Handelsangebot.
 */
public class CustomTradeOffer {
    @SerializedName("villager_profession")
    public String villagerProfessionId;

    @SerializedName("villager_level")
    public int villagerLevel;

    @SerializedName("trade_type")
    public String tradeType;

    @SerializedName("buy_item")
    public TradeItemConfig buyItem;

    @SerializedName("sell_item")
    public TradeItemConfig sellItem;

    @SerializedName("max_uses")
    public int maxUses;

    public int experience;

    @SerializedName("price_multiplier")
    public float priceMultiplier;

    @SerializedName("demand_bonus")
    public float demandBonus;

    @SerializedName("trade_chance")
    public float tradeChance;

    public class_3852 getVillagerProfession() {
        // Unlike TradeItemConfig.getItem, the id goes straight to the class_2960 constructor with
        // no method_10250 check first.
        return class_7923.field_41195.method_10223(new class_2960(villagerProfessionId));
    }

    public boolean isValid() {
        // Levels 1 to 5 pass, so 0 or 6 fail; each item needs a count of at least 1 and an id that
        // getItem resolves to a registered item.
        return villagerProfessionId != null && !villagerProfessionId.isEmpty()
               && villagerLevel >= 1 && villagerLevel <= 5
               && buyItem != null && buyItem.id != null && buyItem.getItem() != null && buyItem.count > 0
               && sellItem != null && sellItem.id != null && sellItem.getItem() != null && sellItem.count > 0;
    }
}
