// Stand-in for Minecraft's DrawContext (class_332). It is no renderer: it records each texture draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One drawTexture call: the texture, where on screen, and which part of the 256x256 image. */
    public record DrawnTexture(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    public final List<DrawnTexture> drawn = new ArrayList<>();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(new DrawnTexture(texture, x, y, u, v, width, height));
    }
}
