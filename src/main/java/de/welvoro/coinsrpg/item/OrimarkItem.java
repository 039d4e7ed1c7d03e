/*
 * Defines no behaviour, only a constructor passing settings to class_1792.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class OrimarkItem extends class_1792 {
    public OrimarkItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
