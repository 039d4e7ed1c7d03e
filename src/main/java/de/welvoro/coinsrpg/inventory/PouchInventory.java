/*
 * A five-slot inventory backed by a pouch item stack. The constructor loads the slots from the
 * stack's nbt, and each dirty mark writes every slot back into that same stack, so contents
 * persist on the pouch itself.
 */
package de.welvoro.coinsrpg.inventory;

import net.minecraft.class_1262;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;

public class PouchInventory implements ImplementedInventory {
    private final class_2371<class_1799> items = class_2371.method_10213(5, class_1799.field_8037);
    private final class_1799 pouchStack;

    public PouchInventory(class_1799 pouchStack) {
        this.pouchStack = pouchStack;
        readNbt();
    }

    public void readNbt() {
        class_2487 tag = pouchStack.method_7948();
        class_1262.method_5429(tag, items);
    }

    public void writeNbt() {
        class_2487 tag = pouchStack.method_7948();
        class_1262.method_5426(tag, items);
    }

    @Override
    public void method_5431() {
        ImplementedInventory.super.method_5431();
        // Without this override, edits would stay in the list and never reach the pouch's nbt.
        writeNbt();
    }

    @Override
    public class_2371<class_1799> getItems() {
        return items;
    }
}
