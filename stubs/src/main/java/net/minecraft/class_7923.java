// Stand-in for Minecraft's Registries (class_7923): the registries the mod uses, filled with the
// vanilla content that class_1802, class_3852 and class_1887 register when this class loads.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item", "air");
    public static final class_2378<class_3852> field_41195 = new class_2378<>("villager_profession", "none");
    public static final class_2378<class_1887> field_41176 = new class_2378<>("enchantment", null);
    public static final class_2378<class_1761> field_44687 = new class_2378<>("item_group", null);

    static {
        class_1802.bootstrap();
        class_3852.bootstrap();
        class_1887.bootstrap();
    }
}
