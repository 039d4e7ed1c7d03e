// Stand-in for Minecraft's HandledScreen (class_465). The window has a fixed scaled size; init
// centres the background in it, and render draws the background. Nothing is shown.
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    /** Screen.width and Screen.height: a 854x480 window at GUI scale 2. */
    protected final int field_22789 = 427;
    protected final int field_22790 = 240;
    protected final T field_2797;
    protected final class_2561 field_22785;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        this.field_2797 = handler;
        this.field_22785 = title;
    }

    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
    }

    public void method_25420(class_332 context) {
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2380(class_332 context, int x, int y) {
    }

    /** Screen.getTitle (host side). */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** HandledScreen.getScreenHandler (host side). */
    public T method_17577() {
        return field_2797;
    }
}
