// Stand-in for Minecraft's Entity (class_1297): its random source (field_5974).
package net.minecraft;

public class class_1297 {
    protected final class_5819 field_5974;

    public class_1297(class_5819 random) {
        this.field_5974 = random;
    }
}
