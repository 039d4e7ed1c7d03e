/*
 * Adds nothing to class_1792 beyond a constructor forwarding the settings.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class StarcoinItem extends class_1792 {
    public StarcoinItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
