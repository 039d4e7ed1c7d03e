// Stand-in for Minecraft's PlayerEntity (class_1657): its inventory, the hand stacks and the open
// screen handler. A plain player opens no screen; the server player (class_3222) does.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1297 {
    public final class_1661 field_7514 = new class_1661(this);
    public class_1703 field_7512;

    public class_1657() {
        super(class_5819.method_43049(0L));
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? field_7514.field_7547.get(field_7514.field_7545) : field_7514.field_7544.get(0);
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }
}
