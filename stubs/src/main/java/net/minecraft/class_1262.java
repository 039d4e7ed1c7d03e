// Stand-in for Minecraft's Inventories (class_1262): writes each non-empty slot (Slot, id, Count,
// tag) into the compound's "Items" list and reads them back by slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1262 {
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        List<class_2487> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            class_1799 stack = stacks.get(slot);
            if (!stack.method_7960()) {
                class_2487 entry = new class_2487();
                // Slot and Count go in as Java ints, while Minecraft writes both as NBT bytes and
                // reads the slot back masked to 0-255.
                entry.entries.put("Slot", slot);
                entry.entries.put("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
                entry.entries.put("Count", stack.method_7947());
                if (stack.nbt != null) {
                    entry.entries.put("tag", stack.nbt.method_10707());
                }
                items.add(entry);
            }
        }
        nbt.entries.put("Items", items);
        return nbt;
    }

    @SuppressWarnings("unchecked")
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        Object items = nbt.entries.get("Items");
        if (!(items instanceof List<?>)) {
            return;
        }
        for (class_2487 entry : (List<class_2487>) items) {
            int slot = (Integer) entry.entries.get("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960((String) entry.entries.get("id"))), (Integer) entry.entries.get("Count"));
                class_2487 tag = (class_2487) entry.entries.get("tag");
                stack.nbt = tag == null ? null : tag.method_10707();
                stacks.set(slot, stack);
            }
        }
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }
}
