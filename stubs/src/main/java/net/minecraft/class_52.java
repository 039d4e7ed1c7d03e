// Stand-in for Minecraft's LootTable (class_52) and its Builder (class_53): rolled with a random, as
// the game does when a mob dies or a chest is opened.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    /** LootTable.generateLoot (host side). */
    public List<class_1799> method_51878(class_5819 random) {
        List<class_1799> loot = new ArrayList<>();
        for (class_55 pool : pools) {
            pool.addGeneratedLoot(loot, random);
        }
        return loot;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.method_355());
            return this;
        }

        public class_52 method_338() {
            return new class_52(List.copyOf(pools));
        }
    }
}
