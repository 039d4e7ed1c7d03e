// Stand-in for Minecraft's LeafEntry (class_85), a weighted loot pool entry, and its Builder (class_86).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_85 {
    public final int weight;
    public final int quality;
    public final List<class_117> functions;

    protected class_85(int weight, int quality, List<class_117> functions) {
        this.weight = weight;
        this.quality = quality;
        this.functions = functions;
    }

    /** The stack this entry gives, its functions applied. */
    protected abstract class_1799 createStack();

    class_1799 generate(class_5819 random) {
        class_1799 stack = createStack();
        for (class_117 function : functions) {
            stack = function.apply(stack, random);
        }
        return stack;
    }

    /**
     * Unlike the game's entry builder, this one takes no conditions, so an entry always qualifies
     * once its pool's conditions pass.
     */
    public abstract static class class_86<T> {
        protected int weight = 1;
        protected int quality;
        protected final List<class_117> functions = new ArrayList<>();

        public class_86<T> method_437(int weight) {
            this.weight = weight;
            return this;
        }

        public class_86<T> method_436(int quality) {
            this.quality = quality;
            return this;
        }

        public class_86<T> method_438(class_117.class_118 function) {
            functions.add(function.build());
            return this;
        }

        public abstract class_85 build();
    }
}
