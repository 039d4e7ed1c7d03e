/*
 * Carries no logic: its settings go unchanged to class_1792's constructor.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class BronzeCoinItem extends class_1792 {
    public BronzeCoinItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
