/*
 * Exercises the coin pouches on a server world and their screens on the client. Before each test a
 * new player holds a common pouch at inventory index 0. use calls the pouch's method_7836 in the
 * main hand and returns the handler left in field_7512, while put and stack reach handler slots by
 * index. The handler's 41 slots are 27 main inventory slots, 9 hotbar slots and 5 pouch slots from
 * 36 to 40, and the shift-click tests rely on that layout.
 */
package de.welvoro.coinsrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.welvoro.coinsrpg.inventory.ImplementedInventory;
import de.welvoro.coinsrpg.item.ModItems;
import de.welvoro.coinsrpg.screen.CommonPouchScreen;
import de.welvoro.coinsrpg.screen.CommonPouchScreenHandler;
import de.welvoro.coinsrpg.screen.RarePouchScreen;
import de.welvoro.coinsrpg.screen.RarePouchScreenHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The coin pouches used by a player on the server, and their screens on the client. */
class PouchTest {
    /**
     * Built with false, the flag that the client-side test sets to true.
     */
    private static final class_1937 SERVER_WORLD = new class_1937(false);
    private class_3222 player;

    @BeforeAll
    static void start() {
        TestGame.start();
    }

    @BeforeEach
    void givePlayerACommonPouch() {
        // A new player per test, so no pouch contents or open handler carry over between tests.
        player = new class_3222();
        player.field_7514.field_7547.set(0, new class_1799(ModItems.COMMON_POUCH));
    }

    private class_1703 use(class_1792 pouch) {
        pouch.method_7836(SERVER_WORLD, player, class_1268.field_5808);
        return player.field_7512;
    }

    /** Puts a stack into a handler slot by its id, as a click does. */
    private static void put(class_1703 handler, int slot, class_1792 item, int count) {
        handler.field_7761.get(slot).method_48931(new class_1799(item, count));
    }

    private static class_1799 stack(class_1703 handler, int slot) {
        return handler.field_7761.get(slot).method_7677();
    }

    @Test
    void usingAPouchOpensItsHandlerWithPlayerAndPouchSlots() {
        class_1703 handler = use(ModItems.COMMON_POUCH);
        assertInstanceOf(CommonPouchScreenHandler.class, handler);
        // 41 is 27 + 9 + 5: slot 0 maps to inventory index 9, slot 27 to index 0, and pouch slot
        // 40 to pouch index 4.
        assertEquals(41, handler.field_7761.size());
        assertEquals(9, handler.field_7761.get(0).method_34266());
        assertEquals(0, handler.field_7761.get(27).method_34266());
        assertEquals(4, handler.field_7761.get(40).method_34266());
        assertEquals("item.coinsrpg.common_pouch", player.currentScreen.method_25440().getString());
        // The rare pouch replaces index 0 first, because use opens the pouch stack in the selected
        // slot, as theContentsLiveInThePouchStack shows.
        player.field_7514.field_7547.set(0, new class_1799(ModItems.RARE_POUCH));
        assertInstanceOf(RarePouchScreenHandler.class, use(ModItems.RARE_POUCH));
        // The two pouches' title keys are formed differently, item.coinsrpg.common_pouch against
        // container.rare_pouch, and the test holds both as they are.
        assertEquals("container.rare_pouch", player.currentScreen.method_25440().getString());
    }

    @Test
    void onTheClientSideUseOpensNothing() {
        ModItems.COMMON_POUCH.method_7836(new class_1937(true), player, class_1268.field_5808);
        // With a world built with true, use must leave field_7512 null, so only the server side
        // opens a handler.
        assertNull(player.field_7512);
    }

    @Test
    void theClientBuildsThePouchScreenWhichDrawsItsTextureCentred() {
        class_1703 handler = use(ModItems.COMMON_POUCH);
        CommonPouchScreen screen = assertInstanceOf(CommonPouchScreen.class, player.currentScreen);
        // The screen holds a handler of its own, separate from the one the server side opened.
        assertNotSame(handler, screen.method_17577());
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0f);
        // The first drawing must be the whole 240 by 166 texture at (93, 37): with integer
        // division, (427 - 240) / 2 = 93 and (240 - 166) / 2 = 37, using the sizes PouchScreen
        // sets.
        assertEquals(new class_332.DrawnTexture(new class_2960("coinsrpg", "textures/gui/common_pouch.png"), (427 - 240) / 2, (240 - 166) / 2, 0, 0, 240, 166),
                context.drawn.get(0));
        player.field_7514.field_7547.set(0, new class_1799(ModItems.RARE_POUCH));
        use(ModItems.RARE_POUCH);
        context = new class_332();
        assertInstanceOf(RarePouchScreen.class, player.currentScreen).method_25394(context, 0, 0, 0f);
        // Only the texture is compared for the rare pouch, since position and size come from
        // PouchScreen for both.
        assertEquals(new class_2960("coinsrpg", "textures/gui/rare_pouch.png"), context.drawn.get(0).texture());
    }

    @Test
    void theContentsLiveInThePouchStack() {
        put(use(ModItems.COMMON_POUCH), 36, ModItems.TIN_COIN, 12);
        // method_7595 runs on the open handler before the pouch is opened again, and the same 12
        // tin coins must still be in slot 36.
        player.field_7512.method_7595(player);
        assertEquals("12 tin_coin", stack(use(ModItems.COMMON_POUCH), 36).toString());
        player.field_7514.field_7547.set(1, new class_1799(ModItems.COMMON_POUCH));
        player.field_7514.field_7545 = 1;
        // A second common pouch at index 1 is selected through field_7545, and its slot 36 is
        // empty. The contents therefore belong to each pouch stack, not to the item type or the
        // player.
        assertTrue(stack(use(ModItems.COMMON_POUCH), 36).method_7960());
    }

    @Test
    void anInventoryOfAGivenSizeKeepsWhatIsSetIntoIt() {
        ImplementedInventory inventory = ImplementedInventory.ofSize(5);
        inventory.method_5447(2, new class_1799(ModItems.TIN_COIN, 3));
        assertEquals("3 tin_coin", inventory.method_5438(2).toString());
    }

    @Test
    void pouchSlotsTakeOnlyTheirPouchsCoins() {
        class_1703 common = use(ModItems.COMMON_POUCH);
        assertTrue(common.field_7761.get(36).method_7680(new class_1799(ModItems.TIN_COIN)));
        assertFalse(common.field_7761.get(36).method_7680(new class_1799(class_1802.field_8687)));
        // A common pouch slot takes tin but turns away an emerald and a starcoin, which only the
        // rare pouch accepts.
        assertFalse(common.field_7761.get(36).method_7680(new class_1799(ModItems.STARCOIN)));
        player.field_7514.field_7547.set(0, new class_1799(ModItems.RARE_POUCH));
        class_1703 rare = use(ModItems.RARE_POUCH);
        assertTrue(rare.field_7761.get(36).method_7680(new class_1799(ModItems.STARCOIN)));
        put(rare, 5, ModItems.STARCOIN, 2);
        // Two starcoins shift-clicked from main inventory slot 5 land in slot 36, the first pouch
        // slot.
        rare.method_7601(player, 5);
        assertEquals("2 starcoin", stack(rare, 36).toString());
    }

    @Test
    void shiftClickMovesCoinsIntoThePouchAsFarAsThereIsRoom() {
        class_1703 handler = use(ModItems.COMMON_POUCH);
        for (int slot = 36; slot < 40; slot++) {
            put(handler, slot, ModItems.TIN_COIN, 64);
        }
        put(handler, 40, ModItems.TIN_COIN, 60);
        put(handler, 0, ModItems.TIN_COIN, 10);
        // Slots 36 to 39 are full and slot 40 has room for 4, so 4 of the 10 tin move and 6 stay.
        // The call still returns a stack of 10 on this partial move. A second call, finding no
        // room, returns an empty stack and moves nothing.
        assertEquals(10, handler.method_7601(player, 0).method_7947());
        assertEquals(64, stack(handler, 40).method_7947());
        assertEquals(6, stack(handler, 0).method_7947());
        assertTrue(handler.method_7601(player, 0).method_7960());
        assertEquals(6, stack(handler, 0).method_7947());
    }

    @Test
    void shiftClickMovesPouchCoinsBackFromTheEndOfTheHotbar() {
        class_1703 handler = use(ModItems.COMMON_POUCH);
        put(handler, 38, ModItems.BRONZE_COIN, 5);
        assertEquals(5, handler.method_7601(player, 38).method_7947());
        assertTrue(stack(handler, 38).method_7960());
        // The coins go to slot 35, the last hotbar slot, even though slot 0 and the rest of the
        // main inventory are empty.
        assertEquals("5 bronze_coin", stack(handler, 35).toString());
    }

    @Test
    void shiftClickMovesOtherItemsBetweenMainInventoryAndHotbar() {
        class_1703 handler = use(ModItems.COMMON_POUCH);
        put(handler, 3, class_1802.field_8687, 7);
        handler.method_7601(player, 3);
        // Slot 27 holds the pouch from index 0, so 28 is the first free hotbar slot. Shifted back
        // from 28, the emeralds land in slot 0, the first main inventory slot, not in the pouch
        // slots that refuse them.
        assertEquals("7 emerald", stack(handler, 28).toString());
        handler.method_7601(player, 28);
        assertEquals("7 emerald", stack(handler, 0).toString());
        assertTrue(stack(handler, 28).method_7960());
    }
}
