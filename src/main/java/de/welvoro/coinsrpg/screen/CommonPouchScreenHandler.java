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

/**
 * Pouch screen with 41 slots: 27 main-inventory slots, then 9 hotbar slots, then 5 pouch slots.
 * The pouch slots accept only items in the coinsrpg:coins tag.
 */
public class CommonPouchScreenHandler extends class_1703 {
    private final class_1263 pouchInventory;
    private final class_1799 pouchStack;
    /**
     * This handler uses coinsrpg:coins. The rare pouch checks coinsrpg:all_coins instead.
     */
    private static final class_6862<class_1792> COIN_ITEMS = class_6862.method_40092(class_7923.field_41178.method_30517(), new class_2960("coinsrpg", "coins"));

    // Definiere Start-IDs und Größen für die verschiedenen Inventarbereiche (globale IDs)
    private final int playerMainInventoryStart; // Startet bei 0
    private final int playerHotbarStart;
    private final int pouchSlotsStart;
    /**
     * This must equal the number of CoinOnlySlots added below. The player range in quick move is
     * computed as totalSlots - pouchSlotCount.
     */
    private final int pouchSlotCount = 5;
    private final int totalSlots; // Gesamtzahl der Slots in diesem Screen Handler

    public CommonPouchScreenHandler(int syncId, class_1661 playerInventory, class_1263 pouchInventory, class_1799 pouchStack) {
        super(ModScreenHandlers.COMMON_POUCH_SCREEN_HANDLER, syncId);
        method_17359(pouchInventory, pouchSlotCount);
        this.pouchInventory = pouchInventory;
        this.pouchStack = pouchStack;
        // The matching pouchInventory.method_5432 call is made in method_7595.
        this.pouchInventory.method_5435(playerInventory.field_7546);

        // The order in which slots are added fixes their global IDs: main 0–26, hotbar 27–35,
        // pouch 36–40. Every range in method_7601 relies on this order.
        int currentGlobalSlot = 0; // Startet bei 0

        // Player Inventory (3 Reihen)
        this.playerMainInventoryStart = currentGlobalSlot;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // The main rows map to player inventory indexes 9–35 (j + i * 9 + 9). They are
                // drawn 18 px apart, starting at (8, 84).
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
                currentGlobalSlot++;
            }
        }

        // Player Hotbar
        this.playerHotbarStart = currentGlobalSlot;
        for (int i = 0; i < 9; ++i) {
            // The hotbar maps to player inventory indexes 0–8, drawn on one row at y 142.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
            currentGlobalSlot++;
        }

        // Pouch Slots
        this.pouchSlotsStart = currentGlobalSlot;
        // Pouch layout is one slot on top and two rows of two below it. The inventory indexes 0–4
        // follow the global IDs 36–40 in the same order.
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

        // 27 + 9 + 5 = 41.
        this.totalSlots = currentGlobalSlot; // Gesamtzahl der Slots (Spieler + Pouch)

        CoinsRPG.LOGGER.info("ScreenHandler Slot Map:");
        CoinsRPG.LOGGER.info("  Player Main Inventory: Global IDs " + this.playerMainInventoryStart + " to " + (this.playerHotbarStart - 1));
        CoinsRPG.LOGGER.info("  Player Hotbar: Global IDs " + this.playerHotbarStart + " to " + (this.pouchSlotsStart - 1));
        CoinsRPG.LOGGER.info("  Pouch Inventory: Global IDs " + this.pouchSlotsStart + " to " + (this.totalSlots - 1));
        CoinsRPG.LOGGER.info("  Total Slots in ScreenHandler: " + this.totalSlots);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Whether the screen stays usable is decided entirely by the pouch inventory.
        return this.pouchInventory.method_5443(player);
    }

    // Diese Methode muss exakt wissen, welcher Slot
    // von wo nach wo verschoben werden soll.
    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        // Moves a whole stack between pouch and player. It returns EMPTY when nothing moved, and
        // otherwise returns a copy of the stack as it was before the move.
        CoinsRPG.LOGGER.info("QuickMove aufgerufen für globalen Slot: " + invSlot);
        class_1735 slot = this.field_7761.get(invSlot); // Hier wird der Slot über seine globale ID gefunden
        if (!slot.method_7681()) {
            CoinsRPG.LOGGER.info("Quell-Slot " + invSlot + " hat keinen Stack. Rückgabe EMPTY.");
            return class_1799.field_8037;
        }

        class_1799 originalStack = slot.method_7677();
        // The copy is taken before merging, so the count check at the end can tell whether
        // anything left the slot.
        class_1799 newStack = originalStack.method_7972();

        CoinsRPG.LOGGER.info("Original Stack: " + originalStack.toString() + " aus globalem Slot: " + invSlot);

        // **Fall 1: Item aus dem Beutel (invSlot >= pouchSlotsStart) verschieben**
        if (invSlot >= pouchSlotsStart && invSlot < totalSlots) { // Sicherstellen, dass invSlot im Bereich des Beutels ist
            // The end index is exclusive here: totalSlots - pouchSlotCount = 36 covers 0–35. With
            // fromLast true, filling starts from the end of the hotbar.
            CoinsRPG.LOGGER.info("Verschiebe von Pouch (" + invSlot + ") zu Spieler-Inventar (" + playerMainInventoryStart + "-" + (totalSlots - pouchSlotCount - 1) + ") - fromLast: true");
            // Verschiebe Items von den Beutel-Slots zurück zum Spieler-Inventar.
            // Das Ziel ist das gesamte Spieler-Inventar (Hauptinventar + Hotbar).
            // Die globalen IDs beginnen bei playerMainInventoryStart und gehen bis pouchSlotsStart - 1.
            // Wir verwenden `fromLast = true`.
            if (!this.method_7616(originalStack, playerMainInventoryStart, totalSlots - pouchSlotCount, true)) {
                CoinsRPG.LOGGER.info("Fehler: Konnte Stack nicht von Pouch in Spieler-Inventar verschieben. Rückgabe EMPTY.");
                return class_1799.field_8037;
            }
        } else // **Fall 2: Item aus dem Spieler-Inventar (invSlot < pouchSlotsStart) verschieben**
        if (invSlot >= playerMainInventoryStart && invSlot < pouchSlotsStart) { // Sicherstellen, dass invSlot im Bereich des Spieler-Inventars ist
            // Coins only ever go to the pouch. A coin that finds no room there returns EMPTY and
            // is not moved to the hotbar instead.
            if (originalStack.method_31573(COIN_ITEMS)) { // Es ist ein Coin-Item
                CoinsRPG.LOGGER.info("Verschiebe Coin von Spieler-Inventar (" + invSlot + ") zu Pouch (" + pouchSlotsStart + "-" + (totalSlots - 1) + ") - fromLast: false");
                // Verschiebe Coins vom Spieler-Inventar in den Beutel.
                // Das Ziel ist die globale ID der ersten Beutel-Slots (pouchSlotsStart) bis zur letzten (totalSlots - 1).
                // Wir verwenden `fromLast = false`.
                if (!this.method_7616(originalStack, pouchSlotsStart, totalSlots, false)) {
                    CoinsRPG.LOGGER.info("Fehler: Konnte Coin nicht in Pouch mergen oder leeren Slot finden. Rückgabe EMPTY.");
                    return class_1799.field_8037;
                }
            } else { // Es ist kein Coin-Item, verschiebe es innerhalb des Spieler-Inventars
                // Wenn es aus dem Hauptinventar kommt, versuche es in die Hotbar zu verschieben
                if (invSlot >= playerMainInventoryStart && invSlot < playerHotbarStart) {
                    // Non-coins swap between the main inventory and the hotbar, and never enter
                    // the pouch.
                    CoinsRPG.LOGGER.info("Verschiebe Nicht-Coin von Hauptinventar (" + invSlot + ") zu Hotbar (" + playerHotbarStart + "-" + (pouchSlotsStart - 1) + ") - fromLast: false");
                    if (!this.method_7616(originalStack, playerHotbarStart, pouchSlotsStart, false)) {
                        CoinsRPG.LOGGER.info("Fehler: Konnte Nicht-Coin nicht von Hauptinventar in Hotbar verschieben. Rückgabe EMPTY.");
                        return class_1799.field_8037;
                    }
                }
                // Wenn es aus der Hotbar kommt, versuche es ins Hauptinventar zu verschieben
                else if (invSlot >= playerHotbarStart && invSlot < pouchSlotsStart) {
                    CoinsRPG.LOGGER.info("Verschiebe Nicht-Coin von Hotbar (" + invSlot + ") zu Hauptinventar (" + playerMainInventoryStart + "-" + (playerHotbarStart - 1) + ") - fromLast: false");
                    if (!this.method_7616(originalStack, playerMainInventoryStart, playerHotbarStart, false)) {
                        CoinsRPG.LOGGER.info("Fehler: Konnte Nicht-Coin nicht von Hotbar in Hauptinventar verschieben. Rückgabe EMPTY.");
                        return class_1799.field_8037;
                    }
                } else {
                    // The outer range check already limits invSlot to 0–35, so this branch cannot
                    // be reached with the current layout.
                    CoinsRPG.LOGGER.info("Unerwarteter Quell-Slot für Nicht-Coin: " + invSlot + ". Rückgabe EMPTY.");
                    return class_1799.field_8037; // Sollte nicht passieren
                }
            }
        } else {
            CoinsRPG.LOGGER.info("Unerwarteter Quell-Slot " + invSlot + ". Kein definierter QuickMove-Pfad. Rückgabe EMPTY.");
            return class_1799.field_8037;
        }

        // Aktualisiere den Quell-Slot
        if (originalStack.method_7960()) {
            // The source slot is written only when it was emptied. A partial move is left in place
            // and just marked changed.
            slot.method_48931(class_1799.field_8037);
            CoinsRPG.LOGGER.info("Original Stack ist leer, Slot " + invSlot + " auf EMPTY gesetzt.");
        } else {
            slot.method_7668();
            CoinsRPG.LOGGER.info("Original Stack ist nicht leer, Slot " + invSlot + " als Dirty markiert. Aktuelle Größe: " + originalStack.method_7947());
        }

        // Überprüfe, ob sich der Stack tatsächlich geändert hat
        if (originalStack.method_7947() == newStack.method_7947()) {
            // An unchanged count means nothing moved, and EMPTY signals that result to the caller.
            CoinsRPG.LOGGER.info("Item-Anzahl hat sich nicht geändert. Rückgabe EMPTY.");
            return class_1799.field_8037;
        }

        slot.method_7668();
        CoinsRPG.LOGGER.info("QuickMove erfolgreich. Rückgabe des neuen Stacks: " + newStack.toString());
        return newStack;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Runs after the base close logic. Pairs with the method_5435 call made in the
        // constructor.
        this.pouchInventory.method_5432(player);
    }

    public static class CoinOnlySlot extends class_1735 {
        public CoinOnlySlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Only insertion is restricted. Taking any item out of a pouch slot stays possible.
            // This logs on every check.
            boolean canInsert = stack.method_31573(COIN_ITEMS);
            CoinsRPG.LOGGER.info("canInsert für Stack " + stack.toString() + " in Pouch-Slot " + this.method_34266() + " ist: " + canInsert);
            return canInsert;
        }
    }
}
