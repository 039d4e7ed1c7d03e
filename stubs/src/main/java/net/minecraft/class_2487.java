// Stand-in for Minecraft's NbtCompound (class_2487): named values (numbers, strings, compounds and
// lists of compounds), copied deeply and compared by content.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2487 {
    /**
     * The map holds plain Java values rather than the game's NBT element types, so equality and
     * copying work on those values directly.
     */
    public final Map<String, Object> entries = new LinkedHashMap<>();

    /** NbtCompound.copy (host side). */
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, copyValue(value)));
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof class_2487 compound) {
            return compound.method_10707();
        }
        if (value instanceof List<?> list) {
            List<Object> copy = new ArrayList<>();
            list.forEach(element -> copy.add(copyValue(element)));
            return copy;
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
