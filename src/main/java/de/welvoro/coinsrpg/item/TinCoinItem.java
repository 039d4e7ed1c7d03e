/*
 * Just a constructor that passes its settings to class_1792 unchanged.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class TinCoinItem extends class_1792 {
    public TinCoinItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
