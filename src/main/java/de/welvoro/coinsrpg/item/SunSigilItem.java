/*
 * No own behaviour; the settings go directly to class_1792's constructor.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class SunSigilItem extends class_1792 {
    public SunSigilItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
