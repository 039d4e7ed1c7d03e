/*
 * Opens the rare pouch's menu on use. The server gives the player a factory that builds a
 * RarePouchInventory over the held stack, titles the menu with the container.rare_pouch
 * translation key, and sends the stack as opening data for the client.
 */
package de.welvoro.coinsrpg.item;

import de.welvoro.coinsrpg.inventory.RarePouchInventory;
import de.welvoro.coinsrpg.screen.RarePouchScreenHandler;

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

import org.jetbrains.annotations.Nullable;

public class RarePouchItem extends class_1792 {
    
    public RarePouchItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 pouchStack = user.method_5998(hand);
        if (!world.method_8608()) {
            user.method_17355(new ExtendedScreenHandlerFactory() {
                @Override
                public class_2561 method_5476() {
                    return class_2561.method_43471("container.rare_pouch");
                }

                @Nullable
                @Override
                public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                    // The inventory loads from the held stack when the menu is created and saves
                    // into that same stack object whenever it is marked dirty.
                    return new RarePouchScreenHandler(syncId, playerInventory, new RarePouchInventory(pouchStack), pouchStack);
                }

                @Override
                public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
                    buf.method_10793(pouchStack);
                }
            });
        }
        // Passes whether the world is client-side, so the returned action result differs between
        // client and server, unlike the common pouch's one-argument success.
        return class_1271.method_29237(pouchStack, world.method_8608());
    }
}
