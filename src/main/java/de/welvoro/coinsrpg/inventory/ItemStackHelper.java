package de.welvoro.coinsrpg.inventory;

import net.minecraft.class_1799;
import net.minecraft.class_2371;

/**
 * Helper class for managing ItemStack operations with inventories.
 * 
 * Provides utility methods for splitting and removing items from DefaultedLists.
 */
public class ItemStackHelper {
    
    /**
     * Splits a stack from the inventory.
     * 
     * @param stacks The inventory to modify
     * @param slot The slot to split from
     * @param amount The amount to remove
     * @return The removed stack
     */
    public static class_1799 splitStack(class_2371<class_1799> stacks, int slot, int amount) {
        class_1799 original = stacks.get(slot);
        // An empty slot or a non-positive amount returns field_8037 and leaves the list untouched.
        if (original.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        
        class_1799 result = original.method_7971(amount);
        // Once the split drains the original to a count of zero, the slot is reset to field_8037
        // rather than keeping the drained object.
        if (original.method_7947() == 0) {
            stacks.set(slot, class_1799.field_8037);
        }
        return result;
    }
    
    /**
     * Removes an entire stack from the inventory.
     * 
     * @param stacks The inventory to modify
     * @param slot The slot to remove from
     * @return The removed stack
     */
    public static class_1799 removeStack(class_2371<class_1799> stacks, int slot) {
        // Returns the same object that sat in the slot, not a copy.
        class_1799 result = stacks.get(slot);
        stacks.set(slot, class_1799.field_8037);
        return result;
    }
}
