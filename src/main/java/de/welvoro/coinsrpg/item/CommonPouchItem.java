/*
 * Opens the common pouch's menu when the item is used. On the server it gives the player a factory
 * that builds a PouchInventory over the held stack and sends that stack to the client as opening
 * data. Client-side it only returns the result.
 */
package de.welvoro.coinsrpg.item;

import de.welvoro.coinsrpg.inventory.PouchInventory;
import de.welvoro.coinsrpg.screen.CommonPouchScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class CommonPouchItem extends class_1792 {
    
    public CommonPouchItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 pouchStack = player.method_5998(hand);
        if (!world.method_8608()) {
            player.method_17355(new ExtendedScreenHandlerFactory() {
                @Override
                public class_2561 method_5476() {
                    return class_2561.method_43471("item.coinsrpg.common_pouch");
                }

                @Override
                public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
                    // The inventory reads its slots from the held stack here and writes back into
                    // that same stack object on each change.
                    PouchInventory inventory = new PouchInventory(pouchStack);
                    return new CommonPouchScreenHandler(syncId, inv, inventory, pouchStack);
                }

                @Override
                public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
                    // Sends the pouch stack as opening data for the client side of the menu.
                    buf.method_10793(pouchStack);
                }
            });
        }
        // Returns the one-argument success with the unchanged stack on both client and server.
        return class_1271.method_22427(pouchStack);
    }
}
