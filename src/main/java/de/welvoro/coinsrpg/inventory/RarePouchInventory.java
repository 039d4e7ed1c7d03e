/*
 * The same five-slot inventory backed by pouch nbt: it loads from the pouch stack on construction
 * and saves back on every dirty mark.
 */
package de.welvoro.coinsrpg.inventory;

import net.minecraft.class_1262;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;

public class RarePouchInventory implements ImplementedInventory {
    private final class_2371<class_1799> items = class_2371.method_10213(5, class_1799.field_8037);
    private final class_1799 pouchStack;

    public RarePouchInventory(class_1799 pouchStack) {
        this.pouchStack = pouchStack;
        readNbt();
    }

    @Override
    public class_2371<class_1799> getItems() {
        return items;
    }

    public void readNbt() {
        class_2487 tag = pouchStack.method_7948();
        // Clears first because reading only fills the slots listed in the nbt, so slots missing
        // from it end up empty instead of keeping old stacks.
        items.clear();
        class_1262.method_5429(tag, items);
    }

    public void writeNbt() {
        class_2487 tag = pouchStack.method_7948();
        class_1262.method_5426(tag, items);
    }

    @Override
    public void method_5431() {
        ImplementedInventory.super.method_5431();
        writeNbt();
    }
}
