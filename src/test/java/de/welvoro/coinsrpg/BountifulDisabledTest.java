/*
 * Switches the integration off in the settings, puts a jar declaring id bountiful into mods/, then
 * launches, and checks that config/bountiful is never created. The jar goes in before
 * Launcher.launch so the mod is present at launch.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertFalse;

import net.fabricmc.loader.impl.launch.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Bountiful mod present, but the integration switched off in the settings. */
class BountifulDisabledTest {
    @BeforeAll
    static void start() {
        TestGame.prepare("config/coinsrpg.json", "{\"bountifulIntegrationSettings\": {\"enableBountifulIntegration\": false}}");
        BountifulTest.installBountiful();
        Launcher.launch();
    }

    @Test
    void nothingIsWrittenWhenTheIntegrationIsSwitchedOff() {
        assertFalse(TestGame.exists("config/bountiful"));
    }
}
