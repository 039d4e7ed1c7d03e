/*
 * Holds no logic: construction only forwards the settings to class_1792.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class VoidmarkItem extends class_1792 {
    public VoidmarkItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
