// Stand-in for Minecraft's ItemEntry (class_77): a loot entry that gives one item.
package net.minecraft;

import java.util.List;

public class class_77 extends class_85 {
    public final class_1792 item;

    private class_77(class_1792 item, int weight, int quality, List<class_117> functions) {
        super(weight, quality, functions);
        this.item = item;
    }

    public static class_85.class_86<?> method_411(class_1935 item) {
        return new class_85.class_86<class_77>() {
            @Override
            public class_85 build() {
                return new class_77(item.method_8389(), weight, quality, List.copyOf(functions));
            }
        };
    }

    @Override
    protected class_1799 createStack() {
        return new class_1799(item);
    }
}
