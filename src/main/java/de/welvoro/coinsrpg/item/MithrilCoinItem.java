/*
 * Nothing overridden; construction just hands the settings on to class_1792.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class MithrilCoinItem extends class_1792 {
    public MithrilCoinItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
