/*
 * Runs a start with the fabric-api.datagen property set and stdout captured. It then reads the
 * launch log to confirm that the data generator entrypoint was called and that CoinsRPGClient
 * never appears.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** A data generation run: -Dfabric-api.datagen. */
class DatagenTest {
    @Test
    void theDataGeneratorEntrypointIsReachedThroughTheModMetadataAndTheRunEndsCleanly() {
        System.setProperty("fabric-api.datagen", "");
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            TestGame.start();
        } finally {
            // Restores the real stdout even if start throws, so later output is not swallowed.
            System.setOut(console);
        }
        assertTrue(log.toString().contains("Calling fabric-datagen entrypoint de.welvoro.coinsrpg.CoinsRPGDataGenerator of coinsrpg"), log.toString());
        assertFalse(log.toString().contains("CoinsRPGClient"));
    }
}
