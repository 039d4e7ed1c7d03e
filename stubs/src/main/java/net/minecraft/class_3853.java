// Stand-in for Minecraft's TradeOffers (class_3853): the trade factories per profession and level,
// and the Factory type (class_1652).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3853 {
    /** TradeOffers.PROFESSION_TO_LEVELED_TRADE. */
    public static final Map<class_3852, Map<Integer, List<class_1652>>> field_17067 = new HashMap<>();

    public interface class_1652 {
        class_1914 method_7246(class_1297 entity, class_5819 random);
    }
}
