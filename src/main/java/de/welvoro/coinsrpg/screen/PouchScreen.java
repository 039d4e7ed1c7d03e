package de.welvoro.coinsrpg.screen;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client screen of a coin pouch. The background spans the player rows (x 8–176, y 84–160) and the
 * five pouch slots to their right (x 195–231, y 98–152).
 */
public abstract class PouchScreen<T extends class_1703> extends class_465<T> {
    private final class_2960 texture;

    protected PouchScreen(T handler, class_1661 inventory, class_2561 title, class_2960 texture) {
        super(handler, inventory, title);
        this.texture = texture;
        this.field_2792 = 240;
        this.field_2779 = 166;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(texture, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }
}
