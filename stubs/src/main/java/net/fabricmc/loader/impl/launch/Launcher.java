// Stand-in for Fabric Loader's client launcher. It creates each entrypoint class named in the
// fabric.mod.json files and calls the "main" ones, then the "client" ones as a client launch does,
// or with -Dfabric-api.datagen the "fabric-datagen" ones with a FabricDataGenerator. Each call is
// logged. main() then loads the villager class, as a world does once the game has started.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

public final class Launcher {
    public static void main(String[] args) throws ClassNotFoundException {
        launch();
        Class.forName("net.minecraft.class_1646");
        System.out.println("[Launcher] Game started.");
    }

    public static void launch() {
        invoke("main", ModInitializer.class, ModInitializer::onInitialize);
        if (System.getProperty("fabric-api.datagen") != null) {
            FabricDataGenerator generator = new FabricDataGenerator();
            invoke("fabric-datagen", DataGeneratorEntrypoint.class, entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            System.out.println("[Launcher] Data generation finished.");
        } else {
            invoke("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        }
    }

    private static <T> void invoke(String key, Class<T> type, Consumer<T> call) {
        for (JsonObject mod : FabricLoader.getInstance().getModMetadata()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) {
                continue;
            }
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                String className = entry.getAsString();
                System.out.println("[Launcher] Calling " + key + " entrypoint " + className + " of " + mod.get("id").getAsString());
                try {
                    call.accept(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + className, e);
                }
            }
        }
    }
}
