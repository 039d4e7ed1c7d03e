// Stand-in for Minecraft's LootManager (class_60): loading a table fires Fabric's MODIFY event with
// a fresh builder, as the game does for every table it loads.
package net.minecraft;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public class class_60 {
    /** Loads the (empty vanilla) table with this id (host side). */
    public class_52 load(class_2960 id) {
        class_52.class_53 builder = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, this, id, builder, LootTableSource.VANILLA);
        return builder.method_338();
    }
}
