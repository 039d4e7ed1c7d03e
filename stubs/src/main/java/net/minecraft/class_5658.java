// Stand-in for Minecraft's LootNumberProvider (class_5658): a number drawn when loot is rolled.
package net.minecraft;

public interface class_5658 {
    float method_32454(class_5819 random);

    default int method_366(class_5819 random) {
        return Math.round(method_32454(random));
    }
}
