// Stand-in for Minecraft's SetCountLootFunction (class_141).
package net.minecraft;

public class class_141 implements class_117 {
    public final class_5658 count;

    private class_141(class_5658 count) {
        this.count = count;
    }

    public static class_117.class_118 method_621(class_5658 count) {
        return () -> new class_141(count);
    }

    @Override
    public class_1799 apply(class_1799 stack, class_5819 random) {
        // Draws the count from the random source alone, not a loot context.
        stack.method_7939(count.method_366(random));
        return stack;
    }
}
