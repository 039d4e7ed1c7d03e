// Stand-in for Minecraft's LootPool (class_55) and its Builder (class_56). When every condition
// passes, the pool rolls its count of times and each roll picks one entry by weight.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public final class_5658 rolls;
    public final List<class_5341> conditions;
    public final List<class_85> entries;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_85> entries) {
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    void addGeneratedLoot(List<class_1799> loot, class_5819 random) {
        for (class_5341 condition : conditions) {
            if (!condition.test(random)) {
                return;
            }
        }
        // The game weighs each entry by weight plus quality times luck, floored and clamped at
        // zero; here quality is ignored.
        int totalWeight = entries.stream().mapToInt(entry -> Math.max(0, entry.weight)).sum();
        // The game adds luck-scaled bonus rolls to this count; this stub has none.
        for (int roll = rolls.method_366(random); roll > 0 && totalWeight > 0; roll--) {
            int pick = random.method_43048(totalWeight);
            for (class_85 entry : entries) {
                pick -= Math.max(0, entry.weight);
                if (pick < 0) {
                    loot.add(entry.generate(random));
                    break;
                }
            }
        }
    }

    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1.0f);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_85> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_85.class_86<?> entry) {
            entries.add(entry.build());
            return this;
        }

        /** Fabric's FabricLootPoolBuilder.conditionally. */
        public class_56 conditionally(class_5341 condition) {
            conditions.add(condition);
            return this;
        }

        public class_55 method_355() {
            return new class_55(rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
