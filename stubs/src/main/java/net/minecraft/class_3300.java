// Stand-in for Minecraft's ResourceManager (class_3300), passed to the loot event and unused.
package net.minecraft;

public interface class_3300 {
}
