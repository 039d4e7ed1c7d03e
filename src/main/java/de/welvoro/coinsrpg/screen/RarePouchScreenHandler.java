/*
 * Builds the container for a rare pouch: the player's 27 main slots, 9 hotbar slots and five pouch
 * slots that take only stacks in the coinsrpg:all_coins tag. The constructor fixes each region's
 * global slot range. The shift-click handler method_7601 uses those ranges to route stacks: pouch
 * to player, tagged coins from player to pouch, and other items between main inventory and hotbar.
 * The pouch inventory receives the player through method_5435 at construction and through
 * method_5432 when method_7595 closes the handler. Its method_5443 check decides whether the
 * handler stays usable.
 */
package de.welvoro.coinsrpg.screen;

import de.welvoro.coinsrpg.CoinsRPG;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public class RarePouchScreenHandler extends class_1703 {
    private final class_1263 pouchInventory;
    private final class_1799 pouchStack;
    /**
     * This is a tag key on the registry key of class_7923.field_41178 for coinsrpg:all_coins. The
     * pouch slots and the quick-move coin test both use it, so they agree on what counts as a
     * coin.
     */
    private static final class_6862<class_1792> ALL_COIN_ITEMS = class_6862.method_40092(class_7923.field_41178.method_30517(), new class_2960("coinsrpg", "all_coins"));

    // Start-IDs der Inventarbereiche (globale IDs), werden im Konstruktor gesetzt
    private final int playerMainInventoryStart;
    private final int playerHotbarStart;
    /**
     * This is set after the 36 player slots are added, so it equals 36.
     */
    private final int pouchSlotsStart;
    private final int pouchSlotCount = 5;
    /**
     * This ends up as 41 and serves as the exclusive end of the pouch range.
     */
    private final int totalSlots; // Gesamtzahl der Slots

    /**
     * Slots must be added in this order, because each region's start comes from the running
     * counter and method_7601 depends on those ranges.
     */
    public RarePouchScreenHandler(int syncId, class_1661 playerInventory, class_1263 pouchInventory, class_1799 pouchStack) {
        super(ModScreenHandlers.RARE_POUCH_SCREEN_HANDLER, syncId);
        method_17359(pouchInventory, pouchSlotCount); // Check for 5 pouch slots
        this.pouchInventory = pouchInventory;
        this.pouchStack = pouchStack;
        this.pouchInventory.method_5435(playerInventory.field_7546);

        int currentGlobalSlot = 0;

        // Player Inventory (3 rows) Global IDs: 0-26
        this.playerMainInventoryStart = currentGlobalSlot;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player inventory indices run from 9 to 35 (for example, i=2, j=8 gives 35),
                // placed 18 pixels apart in rows at y 84, 102 and 120.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
                currentGlobalSlot++;
            }
        }
        // Player Hotbar Global IDs: 27-35
        this.playerHotbarStart = currentGlobalSlot;
        for (int i = 0; i < 9; ++i) {
            // The hotbar uses player inventory indices 0–8, drawn in a single row at y 142.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
            currentGlobalSlot++;
        }

        // Beutel-Pouch Slots (angepasste Slots für Rare Pouch - 5 Slots) Global IDs: 36-40
        this.pouchSlotsStart = currentGlobalSlot;
        // Pouch indices 0–4 are laid out as one slot on top at x 204, then two rows of two at x
        // 195 and 213.
        this.method_7621(new CoinOnlySlot(pouchInventory, 0, 204, 98));
        currentGlobalSlot++;
        this.method_7621(new CoinOnlySlot(pouchInventory, 1, 195, 116));
        currentGlobalSlot++;
        this.method_7621(new CoinOnlySlot(pouchInventory, 2, 213, 116));
        currentGlobalSlot++;
        this.method_7621(new CoinOnlySlot(pouchInventory, 3, 195, 134));
        currentGlobalSlot++;
        this.method_7621(new CoinOnlySlot(pouchInventory, 4, 213, 134));
        currentGlobalSlot++;

        this.totalSlots = currentGlobalSlot;

        CoinsRPG.LOGGER.info("RarePouchScreenHandler Slot Map:");
        CoinsRPG.LOGGER.info("  Player Main Inventory: Global IDs " + this.playerMainInventoryStart + " to " + (this.playerHotbarStart - 1));
        CoinsRPG.LOGGER.info("  Player Hotbar: Global IDs " + this.playerHotbarStart + " to " + (this.pouchSlotsStart - 1));
        CoinsRPG.LOGGER.info("  Pouch Inventory: Global IDs " + this.pouchSlotsStart + " to " + (this.totalSlots - 1));
        CoinsRPG.LOGGER.info("  Total Slots in ScreenHandler: " + this.totalSlots);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Whether the handler can be used is left entirely to the pouch inventory's check.
        return this.pouchInventory.method_5443(player);
    }

    /**
     * When items moved, this returns a copy of the stack as it was before the move; otherwise it
     * returns the empty stack. The move itself works on the slot's live stack.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        CoinsRPG.LOGGER.info("QuickMove in RarePouchScreenHandler aufgerufen für globalen Slot: " + invSlot);

        class_1735 slot = this.field_7761.get(invSlot); // Hier wird der Slot anhand seiner globalen Nummer gefunden.
        if (!slot.method_7681()) {
            CoinsRPG.LOGGER.info("Quell-Slot " + invSlot + " hat keinen Stack. Rückgabe EMPTY.");
            return class_1799.field_8037;
        }

        class_1799 originalStack = slot.method_7677();
        // The copy keeps the pre-move count, so the later comparison can tell whether anything
        // moved.
        class_1799 newStack = originalStack.method_7972(); // Kopie des Original-Stacks

        CoinsRPG.LOGGER.info("Original Stack: " + originalStack.toString() + " aus globalem Slot: " + invSlot);

        // Item aus dem Beutel (invSlot >= pouchSlotsStart) verschieben
        if (invSlot >= pouchSlotsStart && invSlot < totalSlots) {
            // Verschiebe Items aus den Beutel-Slots zurück ins Spielerinventar (Hauptinventar und Hotbar).
            CoinsRPG.LOGGER.info("Verschiebe von Pouch (" + invSlot + ") zu Spieler-Inventar (" + playerMainInventoryStart + "-" + (totalSlots - pouchSlotCount - 1) + ") - fromLast: true");
            // The end index is exclusive: 41 - 5 = 36, so the target is global slots 0–35, filled
            // from the last one backwards. The count checks below rely on this call shrinking
            // originalStack in place.
            if (!this.method_7616(originalStack, playerMainInventoryStart, totalSlots - pouchSlotCount, true)) {
                CoinsRPG.LOGGER.info("Fehler: Konnte Stack nicht von Pouch in Spieler-Inventar verschieben. Rückgabe EMPTY.");
                return class_1799.field_8037;
            }
        }
        // Item aus dem Spieler-Inventar (invSlot < pouchSlotsStart) verschieben
        else if (invSlot >= playerMainInventoryStart && invSlot < pouchSlotsStart) {
            // Only tagged coins go to the pouch; anything else stays within the player's own
            // slots.
            if (originalStack.method_31573(ALL_COIN_ITEMS)) {
                // Verschiebe Coins vom Spieler-Inventar in den Beutel (pouchSlotsStart bis totalSlots - 1).
                CoinsRPG.LOGGER.info("Verschiebe Coin von Spieler-Inventar (" + invSlot + ") zu Pouch (" + pouchSlotsStart + "-" + (totalSlots - 1) + ") - fromLast: false");
                // The target is slots 36–40, filled from the first pouch slot. A false result
                // returns early and leaves the source slot untouched.
                if (!this.method_7616(originalStack, pouchSlotsStart, totalSlots, false)) {
                    CoinsRPG.LOGGER.info("Fehler: Konnte Coin nicht in Pouch mergen oder leeren Slot finden. Rückgabe EMPTY.");
                    return class_1799.field_8037;
                }
            } else {
                // Es ist kein Coin-Item, also innerhalb des Spieler-Inventars verschieben (von Hauptinventar zu Hotbar oder umgekehrt).
                if (invSlot >= playerMainInventoryStart && invSlot < playerHotbarStart) { // Von Hauptinventar zu Hotbar
                    CoinsRPG.LOGGER.info("Verschiebe Nicht-Coin von Hauptinventar (" + invSlot + ") zu Hotbar (" + playerHotbarStart + "-" + (pouchSlotsStart - 1) + ") - fromLast: false");
                    // A main-inventory item (0–26) moves to the hotbar (27–35).
                    if (!this.method_7616(originalStack, playerHotbarStart, pouchSlotsStart, false)) {
                        CoinsRPG.LOGGER.info("Fehler: Konnte Nicht-Coin nicht von Hauptinventar in Hotbar verschieben. Rückgabe EMPTY.");
                        return class_1799.field_8037;
                    }
                } else if (invSlot >= playerHotbarStart && invSlot < pouchSlotsStart) { // Von Hotbar zu Hauptinventar
                    CoinsRPG.LOGGER.info("Verschiebe Nicht-Coin von Hotbar (" + invSlot + ") zu Hauptinventar (" + playerMainInventoryStart + "-" + (playerHotbarStart - 1) + ") - fromLast: false");
                    // A hotbar item moves back to the main inventory (0–26).
                    if (!this.method_7616(originalStack, playerMainInventoryStart, playerHotbarStart, false)) {
                        return class_1799.field_8037;
                    }
                } else {
                    CoinsRPG.LOGGER.info("Unerwarteter Quell-Slot für Nicht-Coin: " + invSlot + ". Rückgabe EMPTY.");
                    // This branch cannot be reached, because the two checks above split 0–35
                    // completely between main inventory and hotbar.
                    return class_1799.field_8037;
                }
            }
        } else {
            CoinsRPG.LOGGER.info("Unerwarteter Quell-Slot " + invSlot + ". Kein definierter QuickMove-Pfad. Rückgabe EMPTY.");
            return class_1799.field_8037;
        }

        // Setze den Stack des Quell-Slots nur, wenn das Original-Item leer ist
        if (originalStack.method_7960()) {
            // An emptied stack is swapped for the shared empty stack, so the slot does not keep a
            // zero-count stack.
            slot.method_48931(class_1799.field_8037);
            CoinsRPG.LOGGER.info("Original Stack ist leer, Slot " + invSlot + " auf EMPTY gesetzt.");
        } else {
            slot.method_7668(); // Wichtig, um sicherzustellen, dass die Änderung synchronisiert wird
            CoinsRPG.LOGGER.info("Original Stack ist nicht leer, Slot " + invSlot + " als Dirty markiert. Aktuelle Größe: " + originalStack.method_7947());
        }

        // Wichtig: Überprüfen, ob sich der Stack tatsächlich geändert hat
        if (originalStack.method_7947() == newStack.method_7947()) {
            // Equal counts mean no item left the slot, and that is reported as the empty stack.
            CoinsRPG.LOGGER.info("Item-Anzahl hat sich nicht geändert. Rückgabe EMPTY.");
            return class_1799.field_8037; // Nichts wurde verschoben
        }

        // Stelle sicher, dass die Inventarupdates synchronisiert werden
        slot.method_7668(); // Markiere den Slot neu für die Synchronisierung

        CoinsRPG.LOGGER.info("QuickMove erfolgreich. Rückgabe des neuen Stacks: " + newStack.toString());
        // For example, moving all 16 coins returns a 16-coin copy while the source slot becomes
        // empty.
        return newStack; // Gib das verschobene Item zurück
    }

    @Override
    public void method_7595(class_1657 player) {
        // The base close logic runs before the pouch inventory is notified through method_5432.
        super.method_7595(player);
        this.pouchInventory.method_5432(player);
    }

    // CoinOnlySlot definieren, um sicherzustellen, dass nur Coins in die Pouch-Slots gelegt werden können
    public static class CoinOnlySlot extends class_1735 {
        public CoinOnlySlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Only stacks in coinsrpg:all_coins may go into this slot. Each check is logged
            // together with the slot index from method_34266.
            boolean canInsert = stack.method_31573(ALL_COIN_ITEMS);
            CoinsRPG.LOGGER.info("canInsert für Stack " + stack.toString() + " in RarePouch-Slot " + this.method_34266() + " ist: " + canInsert);
            return canInsert;
        }
    }
}
