/*
 * Resets the working directory to a known set of files and starts the game for one test class.
 * start checks that the directory is target/game and deletes everything under it. It then writes
 * the given path/content pairs and only after that calls Launcher.launch, so the mod sees exactly
 * those files. The other helpers all resolve paths against the same DIR.
 */
package de.welvoro.coinsrpg;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Starts the game as the launcher does, once per test class: each class runs in its own JVM whose
 * working directory, the game directory, is target/game.
 */
final class TestGame {
    /**
     * Captured once when the class loads; every helper resolves relative paths against it.
     */
    static final Path DIR = Paths.get("").toAbsolutePath();

    /** Empties the game directory and writes the (path, content) pairs into it, then launches. */
    static void start(String... files) {
        prepare(files);
        Launcher.launch();
    }

    static void prepare(String... files) {
        // Path.endsWith compares whole name elements, so the delete loop below runs only in a
        // directory ending in target/game, never in target/gamex or the project root.
        if (!DIR.endsWith(Paths.get("target", "game"))) {
            throw new IllegalStateException("Tests run in target/game, not in " + DIR);
        }
        try (Stream<Path> paths = Files.walk(DIR)) {
            // Reverse sorting puts every entry before its parent directory, so each directory is
            // already empty when Files.delete reaches it; DIR itself is kept.
            for (Path path : paths.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(DIR)).toList()) {
                Files.delete(path);
            }
            // Arguments are taken as (path, content) pairs, so their count must be even.
            for (int i = 0; i < files.length; i += 2) {
                write(files[i], files[i + 1]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void write(String path, String content) throws IOException {
        Files.createDirectories(DIR.resolve(path).getParent());
        Files.writeString(DIR.resolve(path), content);
    }

    static String read(String path) {
        try {
            return Files.readString(DIR.resolve(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static JsonObject json(String path) {
        return JsonParser.parseString(read(path)).getAsJsonObject();
    }

    static boolean exists(String path) {
        return Files.exists(DIR.resolve(path));
    }

    static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(new class_2960(id));
    }
}
