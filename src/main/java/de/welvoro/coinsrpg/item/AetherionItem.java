/*
 * Behaves exactly as class_1792; the constructor only forwards its settings.
 */
package de.welvoro.coinsrpg.item;

import net.minecraft.class_1792;

public class AetherionItem extends class_1792 {
    public AetherionItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
