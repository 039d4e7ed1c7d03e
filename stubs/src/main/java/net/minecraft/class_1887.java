// Stand-in for Minecraft's Enchantment (class_1887): a level range and whether it is a curse. A few
// vanilla enchantments are registered when the class loads.
package net.minecraft;

public class class_1887 {
    private final int minLevel;
    private final int maxLevel;
    private final boolean cursed;

    static {
        register("protection", 4, false);
        register("sharpness", 5, false);
        register("efficiency", 5, false);
        register("unbreaking", 3, false);
        register("mending", 1, false);
        register("binding_curse", 1, true);
    }

    private class_1887(int maxLevel, boolean cursed) {
        this.minLevel = 1;
        this.maxLevel = maxLevel;
        this.cursed = cursed;
    }

    private static void register(String id, int maxLevel, boolean cursed) {
        class_2378.method_10230(class_7923.field_41176, new class_2960(id), new class_1887(maxLevel, cursed));
    }

    /** Loading this class registers the enchantments; class_7923 calls this. */
    static void bootstrap() {
    }

    public int method_8187() {
        return minLevel;
    }

    public int method_8183() {
        return maxLevel;
    }

    public boolean method_8195() {
        return cursed;
    }
}
