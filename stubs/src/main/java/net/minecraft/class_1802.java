// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names, by field or by id
// in its generated trade files. Ids that 1.20.1 has no item for (minecraft:bed) stay unknown.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1772(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8397 = register("gold_nugget", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8077 = register("barrier", new class_1792(new class_1792.class_1793()));

    private static final String[] STACKABLE = {
            "coal", "iron_ingot", "rotten_flesh", "redstone", "lapis_lazuli", "wheat", "bread", "white_wool",
            "painting", "stick", "bone", "diamond", "netherite_scrap", "book", "leather", "arrow", "cod",
            "cooked_cod", "paper", "map", "filled_map", "clay_ball", "bricks", "quartz", "porkchop",
            "cooked_beef", "golden_carrot"
    };
    private static final String[] UNSTACKABLE = {
            "cake", "iron_chestplate", "diamond_chestplate", "stone_pickaxe", "diamond_pickaxe", "iron_sword",
            "diamond_sword", "leather_boots", "saddle", "bow", "fishing_rod", "white_bed"
    };

    static {
        for (String id : STACKABLE) {
            register(id, new class_1792(new class_1792.class_1793()));
        }
        for (String id : UNSTACKABLE) {
            register(id, new class_1792(new class_1792.class_1793().method_7889(1)));
        }
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }

    /** Loading this class registers the items; class_7923 calls this so that lookups by id find them. */
    static void bootstrap() {
    }
}
