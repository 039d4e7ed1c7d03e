/*
 * Runs at the return of the villager's method_7237 and rewrites the villager's trade offers in
 * place, but only when the replaceEmeraldsWithCoins config switch is on. Every buy or sell stack
 * that matches class_1802.field_8687 becomes a coin stack. The villager's level picks the coin
 * kind, and the configured price or reward multiplier scales the count. Offers with no match are
 * left as they are. Matched offers are rebuilt with their usage, experience and price data copied
 * over.
 */
package de.welvoro.coinsrpg.mixin;

import de.welvoro.coinsrpg.config.ModConfig;
import de.welvoro.coinsrpg.item.ModItems;

import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public abstract class VillagerEntityMixin {

    @Inject(method = "method_7237", at = @At("RETURN"))
    private void coinsrpg_replaceEmeraldsWithCoins(CallbackInfo ci) {
        // This is checked first, so when the switch is off no offer is read or replaced.
        if (!ModConfig.get().villagerTradeSettings.replaceEmeraldsWithCoins) {
            return;
        }

        // The price multiplier scales the two buy stacks and the reward multiplier scales the sell
        // stack. The config is read again through ModConfig.get() on every call.
        float priceMultiplierConfig = ModConfig.get().villagerTradeSettings.coinPriceMultiplier;
        float rewardMultiplierConfig = ModConfig.get().villagerTradeSettings.coinRewardMultiplier;

        // The cast goes through Object because the mixin class does not itself extend class_1646;
        // at runtime this is the villager instance.
        class_1646 villager = (class_1646) (Object) this;
        class_1916 offers = villager.method_8264();
        int level = villager.method_7231().method_16925();
        class_1792 requiredCoin;

        // The coin type depends on the villager's level
        switch (level) {
            case 1: requiredCoin = ModItems.TIN_COIN; break;
            case 2: requiredCoin = ModItems.BRONZE_COIN; break;
            case 3: requiredCoin = ModItems.MITHRIL_COIN; break;
            case 4: requiredCoin = ModItems.VOIDMARK; break;
            case 5: requiredCoin = ModItems.ORIMARK; break;
            // Levels outside 1–5 land here and leave every offer unchanged.
            default: return;
        }

        // Offers are replaced by index with offers.set, so the list size never changes during the
        // loop.
        for (int i = 0; i < offers.size(); i++) {
            class_1914 originalOffer = offers.get(i);
            boolean modified = false;

            class_1799 firstBuyItem = originalOffer.method_8246();
            class_1799 secondBuyItem = originalOffer.method_8247();
            class_1799 sellItem = originalOffer.method_8250();

            int uses = originalOffer.method_8249();
            int maxUses = originalOffer.method_8248();
            int experience = originalOffer.method_19279();
            float priceMultiplier = originalOffer.method_19278();
            int specialPrice = originalOffer.method_19277();

            if (firstBuyItem != null && firstBuyItem.method_31574(class_1802.field_8687)) {
                // For example, 10 matched items with a multiplier of 0.5 give 5 coins. Math.max
                // below keeps the count at 1 or more, so a tiny multiplier cannot produce an empty
                // stack.
                int newCount = class_3532.method_15375(firstBuyItem.method_7947() * priceMultiplierConfig);
                firstBuyItem = new class_1799(requiredCoin, Math.max(1, newCount));
                modified = true;
            }
            if (secondBuyItem != null && secondBuyItem.method_31574(class_1802.field_8687)) {
                int newCount = class_3532.method_15375(secondBuyItem.method_7947() * priceMultiplierConfig);
                secondBuyItem = new class_1799(requiredCoin, Math.max(1, newCount));
                modified = true;
            }
            if (sellItem != null && sellItem.method_31574(class_1802.field_8687)) {
                // The sell side uses the reward multiplier, so buy prices and sell rewards can be
                // tuned separately.
                int newCount = class_3532.method_15375(sellItem.method_7947() * rewardMultiplierConfig);
                sellItem = new class_1799(requiredCoin, Math.max(1, newCount));
                modified = true;
            }

            // The offer is rebuilt rather than edited. Uses, maxUses, experience, priceMultiplier
            // and specialPrice are copied over, so only the stacks change.
            if (modified) {
                class_1914 newOffer = new class_1914(
                        firstBuyItem, secondBuyItem, sellItem,
                        uses, maxUses, experience,
                        priceMultiplier, specialPrice
                );
                offers.set(i, newOffer);
            }
        }
    }
}
