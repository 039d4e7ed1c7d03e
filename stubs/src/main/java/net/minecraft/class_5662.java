// Stand-in for Minecraft's UniformLootNumberProvider (class_5662): a number between min and max.
package net.minecraft;

public class class_5662 implements class_5658 {
    public final float min;
    public final float max;

    private class_5662(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public float method_32454(class_5819 random) {
        return min + random.method_43057() * (max - min);
    }

    @Override
    public int method_366(class_5819 random) {
        // The game rounds min and max here; this stub floors them.
        int low = class_3532.method_15375(min);
        int high = class_3532.method_15375(max);
        return low >= high ? low : low + random.method_43048(high - low + 1);
    }
}
