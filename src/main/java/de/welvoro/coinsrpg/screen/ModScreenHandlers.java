/*
 * Registers the two pouch screen handler types under coinsrpg ids in static field initializers.
 * Each type gets a factory that reads the pouch item stack from the opening buffer, wraps it in
 * the matching inventory class and builds the handler.
 */
package de.welvoro.coinsrpg.screen;

import de.welvoro.coinsrpg.CoinsRPG;
import de.welvoro.coinsrpg.inventory.PouchInventory;
import de.welvoro.coinsrpg.inventory.RarePouchInventory;

import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3917;

public class ModScreenHandlers {

    public static final class_2960 COMMON_POUCH_SCREEN_HANDLER_ID = new class_2960("coinsrpg", "common_pouch_screen_handler");
    public static final class_3917<CommonPouchScreenHandler> COMMON_POUCH_SCREEN_HANDLER = ScreenHandlerRegistry.registerExtended(
            COMMON_POUCH_SCREEN_HANDLER_ID,
            (syncId, playerInventory, buf) -> {
                // The factory reads one item stack from the buffer, so the side that opens the
                // screen must write the pouch stack there. That same stack goes both to the new
                // inventory and to the handler.
                class_1799 pouchStack = buf.method_10819();
                return new CommonPouchScreenHandler(syncId, playerInventory, new PouchInventory(pouchStack), pouchStack);
            }
    );

    public static final class_2960 RARE_POUCH_SCREEN_HANDLER_ID = new class_2960("coinsrpg", "rare_pouch_screen_handler");
    public static final class_3917<RarePouchScreenHandler> RARE_POUCH_SCREEN_HANDLER = ScreenHandlerRegistry.registerExtended(
            RARE_POUCH_SCREEN_HANDLER_ID,
            (syncId, playerInventory, buf) -> {
                class_1799 pouchStack = buf.method_10819();
                return new RarePouchScreenHandler(syncId, playerInventory, new RarePouchInventory(pouchStack), pouchStack);
            }
    );

    /**
     * This method only logs. Calling it still loads the class, which runs the static initializers
     * that perform both registrations.
     */
    public static void registerScreenHandlers() {
        CoinsRPG.LOGGER.info("Registering Screen Handlers for coinsrpg");
    }
}
