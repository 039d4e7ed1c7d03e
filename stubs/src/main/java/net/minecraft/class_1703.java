// Stand-in for Minecraft's ScreenHandler (class_1703): its slots with their ids, the size check and
// the stack insertion that shift-clicks use.
package net.minecraft;

public abstract class class_1703 {
    final class_3917<?> type;
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /**
     * Tops up the slots holding the same item and nbt, then puts the rest into the first empty slot
     * that accepts it, walking from start (or from end - 1 when fromLast). Returns whether anything moved.
     */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        if (stack.method_7914() > 1) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 target = slot.method_7677();
                int max = Math.min(slot.method_7675(), stack.method_7914());
                if (!target.method_7960() && class_1799.method_31577(stack, target) && target.method_7947() < max) {
                    int added = Math.min(max - target.method_7947(), stack.method_7947());
                    target.method_7939(target.method_7947() + added);
                    stack.method_7939(stack.method_7947() - added);
                    slot.method_7668();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
            if (!slot.method_7681() && slot.method_7680(stack)) {
                slot.method_48931(stack.method_7971(Math.min(stack.method_7947(), Math.min(slot.method_7675(), stack.method_7914()))));
                moved = true;
                break;
            }
        }
        return moved;
    }

    public void method_7595(class_1657 player) {
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);
}
