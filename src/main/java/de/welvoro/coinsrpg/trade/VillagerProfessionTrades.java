/*
 * Groups trade offers for one profession id under string level keys such as "1", read from JSON by
 * Gson, with a guarded profession lookup and a shallow validity check.
 */
package de.welvoro.coinsrpg.trade;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_7923;

/**
 * Repräsentiert eine Gruppe von Handelsangeboten für einen bestimmten Berufstyp.
 */
public class VillagerProfessionTrades {
    @SerializedName("villager_profession")
    public String villagerProfessionId;

    // Map: Key ist VillagerLevel (z.B., "1", "2"), Value ist Liste von CustomTradeOffer
    @SerializedName("trades_by_level")
    public Map<String, List<CustomTradeOffer>> tradesByLevel;

    public class_3852 getVillagerProfession() {
        if (villagerProfessionId != null && !villagerProfessionId.isEmpty()) {
            // This is reached only for a non-empty id, and the id is not checked against the
            // registry before the lookup.
            return class_7923.field_41195.method_10223(new class_2960(villagerProfessionId));
        }
        return null;
    }

    public boolean isValid() {
        // A map holding one level with an empty list still passes, and the contained offers' own
        // isValid is not called.
        return villagerProfessionId != null && !villagerProfessionId.isEmpty()
               && tradesByLevel != null && !tradesByLevel.isEmpty();
    }
}
