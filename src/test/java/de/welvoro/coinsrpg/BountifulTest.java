/*
 * Simulates a user who has installed the mod with id bountiful and already edited one of its pool
 * files, then launches. The edited file and the jar are put in place before Launcher.launch, so
 * both exist when the mod starts up. The tests check that the objectives pool is copied verbatim
 * from the bundled resource, while the existing rewards file keeps its content.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import net.fabricmc.loader.impl.launch.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Bountiful mod's jar in mods/, with a rewards pool that the user has already edited. */
class BountifulTest {
    static final String POOLS = "config/bountiful/bounty_pools/";

    @BeforeAll
    static void start() {
        // Written before launch so the rewards pool already exists when the integration runs.
        TestGame.prepare(POOLS + "_all_rews.json", "{\"edited\": true}");
        installBountiful();
        Launcher.launch();
    }

    /** Drops a jar whose fabric.mod.json has the id bountiful into mods/, as a user does. */
    static void installBountiful() {
        try {
            Files.createDirectories(TestGame.DIR.resolve("mods"));
            // Only fabric.mod.json goes into the jar; the tests rely on that metadata alone to
            // make bountiful count as installed.
            try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(TestGame.DIR.resolve("mods/bountiful.jar")))) {
                jar.putNextEntry(new ZipEntry("fabric.mod.json"));
                jar.write("{\"schemaVersion\": 1, \"id\": \"bountiful\", \"version\": \"6.0.3\"}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    static String bundled(String name) throws IOException {
        // Reads from the test classpath; if the resource is missing, in is null and readAllBytes
        // throws a NullPointerException.
        try (InputStream in = BountifulTest.class.getResourceAsStream("/assets/coinsrpg/bountiful_compat/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void withBountifulPresentTheObjectivesPoolIsWrittenFromTheBundledFile() throws IOException {
        assertEquals(bundled("all_objs.json"), TestGame.read(POOLS + "_all_objs.json"));
    }

    @Test
    void anExistingPoolFileIsLeftAsItIs() {
        assertEquals("{\"edited\": true}", TestGame.read(POOLS + "_all_rews.json"));
    }
}
