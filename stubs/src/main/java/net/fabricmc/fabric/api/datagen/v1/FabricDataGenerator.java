// Stand-in for Fabric API's FabricDataGenerator: handed to the data generator entrypoints. No
// provider API is stood in, since the mod adds none.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
