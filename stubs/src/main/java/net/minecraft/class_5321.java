// Stand-in for Minecraft's RegistryKey (class_5321): the id of a registry and the id of a value in it.
package net.minecraft;

public class class_5321<T> {
    private static final class_2960 ROOT = new class_2960("root");
    final class_2960 registry;
    final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.value, id);
    }

    /** RegistryKey.ofRegistry: the key of a registry itself (host side). */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(ROOT, id);
    }

    public class_2960 method_29177() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> other && registry.equals(other.registry) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + value.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
