// Stand-in for Minecraft's ScreenHandlerType (class_3917): how the client builds the handler from
// the opening data that the server sent.
package net.minecraft;

import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;

public class class_3917<T extends class_1703> {
    private final ScreenHandlerRegistry.ExtendedClientHandlerFactory<T> factory;

    public class_3917(ScreenHandlerRegistry.ExtendedClientHandlerFactory<T> factory) {
        this.factory = factory;
    }

    /** Builds the client's handler (host side). */
    public T create(int syncId, class_1661 inventory, class_2540 buf) {
        return factory.create(syncId, inventory, buf);
    }
}
