// Stand-in for Fabric API's client ScreenRegistry: the screen factory for each screen handler type.
package net.fabricmc.fabric.api.client.screenhandler.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3917;
import net.minecraft.class_465;

public final class ScreenRegistry {
    private static final Map<class_3917<?>, Factory<?, ?>> FACTORIES = new HashMap<>();

    public static <H extends class_1703, S extends class_465<H>> void register(class_3917<? extends H> type, Factory<H, S> factory) {
        FACTORIES.put(type, factory);
    }

    /** Builds the screen registered for the type, or null when there is none (host side). */
    @SuppressWarnings("unchecked")
    public static <H extends class_1703> class_465<?> create(class_3917<?> type, H handler, class_1661 inventory, class_2561 title) {
        Factory<H, ?> factory = (Factory<H, ?>) FACTORIES.get(type);
        return factory == null ? null : factory.create(handler, inventory, title);
    }

    public interface Factory<H extends class_1703, S extends class_465<H>> {
        S create(H handler, class_1661 inventory, class_2561 title);
    }
}
