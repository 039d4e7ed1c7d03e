// Stand-in for Fabric Loader's FabricLoader. The game directory is the working directory; a mod is
// loaded when a fabric.mod.json with its id is on the class path or inside a jar in <game dir>/mods.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Path gameDir = Paths.get("").toAbsolutePath();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public boolean isModLoaded(String id) {
        return getModMetadata().stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));
    }

    /** Every fabric.mod.json on the class path, then those in the jars in <game dir>/mods (host side). */
    public List<JsonObject> getModMetadata() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            Path modsDir = gameDir.resolve("mods");
            if (Files.isDirectory(modsDir)) {
                try (DirectoryStream<Path> jars = Files.newDirectoryStream(modsDir, "*.jar")) {
                    for (Path jar : jars) {
                        try (JarFile file = new JarFile(jar.toFile())) {
                            ZipEntry entry = file.getEntry("fabric.mod.json");
                            if (entry != null) {
                                try (Reader reader = new InputStreamReader(file.getInputStream(entry), StandardCharsets.UTF_8)) {
                                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read mod metadata", e);
        }
        return mods;
    }
}
