// Stand-in for Minecraft's VillagerEntity (class_1646). Its offers are made on first use by
// fillRecipes (method_7237): the offer of each factory registered for its profession and level
// that gives one (the game picks two at random; here all are taken). A level-up fills again.
package net.minecraft;

import java.util.List;

public class class_1646 extends class_1297 {
    private class_3850 villagerData;
    private class_1916 offers;

    public class_1646(class_3852 profession, int level, class_5819 random) {
        super(random);
        this.villagerData = new class_3850(profession, level);
    }

    public class_1916 method_8264() {
        if (offers == null) {
            offers = new class_1916();
            method_7237();
        }
        return offers;
    }

    public class_3850 method_7231() {
        return villagerData;
    }

    protected void method_7237() {
        List<class_3853.class_1652> factories = class_3853.field_17067
                .getOrDefault(villagerData.method_16924(), java.util.Map.of())
                .getOrDefault(villagerData.method_16925(), List.of());
        for (class_3853.class_1652 factory : factories) {
            class_1914 offer = factory.method_7246(this, field_5974);
            if (offer != null) {
                offers.add(offer);
            }
        }
    }

    /** VillagerEntity.levelUp (host side): one level up, then fillRecipes for the new level. */
    public void levelUp() {
        villagerData = new class_3850(villagerData.method_16924(), villagerData.method_16925() + 1);
        method_8264();
        method_7237();
    }
}
