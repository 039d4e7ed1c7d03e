/*
 * Client entry point that links the common and rare pouch screen handler types from
 * ModScreenHandlers to the screen classes that draw them, so opening either pouch on the client
 * creates the matching screen.
 */
package de.welvoro.coinsrpg;

import de.welvoro.coinsrpg.screen.CommonPouchScreen;
import de.welvoro.coinsrpg.screen.ModScreenHandlers;
import de.welvoro.coinsrpg.screen.RarePouchScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;

public class CoinsRPGClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        System.out.println("CoinsRPGClient wurde initialisiert!");

        ScreenRegistry.register(ModScreenHandlers.COMMON_POUCH_SCREEN_HANDLER, CommonPouchScreen::new);
        ScreenRegistry.register(ModScreenHandlers.RARE_POUCH_SCREEN_HANDLER, RarePouchScreen::new);
    }
}
