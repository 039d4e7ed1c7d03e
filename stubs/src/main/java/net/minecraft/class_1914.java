// Stand-in for Minecraft's TradeOffer (class_1914).
package net.minecraft;

public class class_1914 {
    private final class_1799 firstBuyItem;
    private final class_1799 secondBuyItem;
    private final class_1799 sellItem;
    private final int uses;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;
    private final int demandBonus;
    /**
     * This is always 0 in the stub. In Minecraft the special price can change: villagers raise or
     * lower it per player, and method_19277 returns the changed value.
     */
    private final int specialPrice = 0;

    public class_1914(class_1799 buyItem, class_1799 secondBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buyItem, secondBuyItem, sellItem, 0, maxUses, merchantExperience, priceMultiplier, 0);
    }

    public class_1914(class_1799 buyItem, class_1799 secondBuyItem, class_1799 sellItem, int uses, int maxUses, int merchantExperience, float priceMultiplier, int demandBonus) {
        this.firstBuyItem = buyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.uses = uses;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
        this.demandBonus = demandBonus;
    }

    public class_1799 method_8246() {
        return firstBuyItem;
    }

    public class_1799 method_8247() {
        return secondBuyItem;
    }

    public class_1799 method_8250() {
        return sellItem;
    }

    public int method_8249() {
        return uses;
    }

    public int method_8248() {
        return maxUses;
    }

    public int method_19279() {
        return merchantExperience;
    }

    public float method_19278() {
        return priceMultiplier;
    }

    public int method_19277() {
        return specialPrice;
    }
}
