/*
 * No behaviour of its own: settings pass straight to class_1792.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class AdamantCrestItem extends class_1792 {
    public AdamantCrestItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
