/*
 * Same as the common screen but bound to RarePouchScreenHandler, so PouchScreen draws coinsrpg's
 * textures/gui/rare_pouch.png as the background instead.
 */
package de.welvoro.coinsrpg.screen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class RarePouchScreen extends PouchScreen<RarePouchScreenHandler> {
    public RarePouchScreen(RarePouchScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, new class_2960("coinsrpg", "textures/gui/rare_pouch.png"));
    }
}
