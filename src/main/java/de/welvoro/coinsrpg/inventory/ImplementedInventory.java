/*
 * Lets a class act as a Minecraft inventory by supplying only its item list. Every other inventory
 * method is a default that reads or writes that list, and of/ofSize wrap a list in a lambda
 * because getItems is the single abstract method.
 */
package de.welvoro.coinsrpg.inventory;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

public interface ImplementedInventory extends class_1263 {
    class_2371<class_1799> getItems();

    static ImplementedInventory ofSize(int size) {
        // Every slot starts as the empty stack, so no slot is null.
        return of(class_2371.method_10213(size, class_1799.field_8037));
    }

    // Static utility to wrap an existing item list
    static ImplementedInventory of(class_2371<class_1799> items) {
        return () -> items;
    }

    @Override
    default int method_5439() {
        return getItems().size();
    }

    @Override
    default boolean method_5442() {
        for (class_1799 stack : getItems()) {
            // Returns false at the first non-empty slot; a size-zero list counts as empty.
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    default class_1799 method_5438(int slot) {
        return getItems().get(slot);
    }

    @Override
    default class_1799 method_5434(int slot, int amount) {
        // Splits up to amount off the stored stack in place and calls the dirty hook only if
        // something was taken. The other remove, set and clear methods never call it themselves.
        class_1799 result = method_5438(slot).method_7971(amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    default class_1799 method_5441(int slot) {
        return class_1262.method_5428(getItems(), slot);
    }

    @Override
    default void method_5447(int slot, class_1799 stack) {
        getItems().set(slot, stack);
        // Stores first, then clamps that same stack object, so an oversized stack is trimmed to
        // the per-slot limit inside the slot too.
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
    }

    @Override
    default void method_5448() {
        getItems().clear();
    }

    @Override
    default void method_5431() {}

    @Override
    default boolean method_5443(class_1657 player) {
        return true;
    }
}
