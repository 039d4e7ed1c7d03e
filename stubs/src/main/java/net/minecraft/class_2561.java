// Stand-in for Minecraft's Text (class_2561). No language is loaded, so a translatable text reads as
// its key, as the game shows a key it has no translation for.
package net.minecraft;

public class class_2561 {
    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public String getString() {
        return key;
    }
}
