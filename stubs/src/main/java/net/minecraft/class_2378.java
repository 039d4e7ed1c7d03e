// Stand-in for Minecraft's Registry (class_2378): ids map to values both ways; an id registers once.
// A registry with a default id answers the default's value (and id) for anything unknown.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    class_2378(String name, String defaultId) {
        this.key = class_5321.method_29180(new class_2960(name));
        this.defaultId = defaultId == null ? null : new class_2960(defaultId);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Unlike the game's registries, which refuse new entries once frozen after bootstrap, this
        // stub has no frozen state and accepts a registration at any time.
        if (registry.byId.containsKey(id) || registry.ids.containsKey(entry)) {
            throw new IllegalStateException("Duplicate registration for " + id + " in " + registry.key.value);
        }
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.value, entry);
    }

    public class_2960 method_10221(T entry) {
        class_2960 id = ids.get(entry);
        return id != null ? id : defaultId;
    }

    public T method_10223(class_2960 id) {
        T entry = byId.get(id);
        return entry != null || defaultId == null ? entry : byId.get(defaultId);
    }

    public Stream<T> method_10220() {
        return byId.values().stream();
    }

    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    /** Registry.containsId (host side). */
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }
}
