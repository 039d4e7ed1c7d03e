/*
 * Binds PouchScreen's shared sizing and drawing to CommonPouchScreenHandler and chooses coinsrpg's
 * textures/gui/common_pouch.png as the background it draws.
 */
package de.welvoro.coinsrpg.screen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class CommonPouchScreen extends PouchScreen<CommonPouchScreenHandler> {
    public CommonPouchScreen(CommonPouchScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, new class_2960("coinsrpg", "textures/gui/common_pouch.png"));
    }
}
