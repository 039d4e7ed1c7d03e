// Stand-in for Minecraft's ServerPlayerEntity (class_3222). Opening a screen creates the handler
// through the factory with a new sync id and makes it the current one; an extended factory's opening
// data goes into a new buffer, and where a screen is registered for the handler's type, the client's
// part follows: its handler is built from that buffer and its screen, kept in currentScreen.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;

public class class_3222 extends class_1657 {
    private int screenHandlerSyncId;
    /** The screen the client shows (host side). */
    public class_465<?> currentScreen;

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, field_7514, this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        field_7512 = handler;
        if (factory instanceof ExtendedScreenHandlerFactory extended) {
            class_2540 buf = new class_2540();
            extended.writeScreenOpeningData(this, buf);
            class_1703 clientHandler = handler.type.create(screenHandlerSyncId, field_7514, buf);
            currentScreen = ScreenRegistry.create(handler.type, clientHandler, field_7514, factory.method_5476());
            if (currentScreen != null) {
                currentScreen.method_25426();
            }
        }
        return OptionalInt.of(screenHandlerSyncId);
    }
}
