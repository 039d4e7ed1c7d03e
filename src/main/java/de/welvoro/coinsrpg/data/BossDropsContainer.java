/*
 * Holds a list of per-boss drop entries as plain public fields with defaults; each entry has a
 * boss id, an on/off flag, a drop chance and weighted items with count ranges.
 */
package de.welvoro.coinsrpg.data;

import java.util.ArrayList;
import java.util.List;

public class BossDropsContainer {
    public List<BossDropEntry> bossDrops = new ArrayList<>();

    public static class BossDropEntry {
        public String bossId;
        public boolean enabled = true;
        public float dropChance = 0.05f; // 5% chance by default
        public List<BossDropItem> items = new ArrayList<>();

        // Validate entry
        public boolean isValid() {
            // An entry is valid only with a non-empty bossId and at least one item; enabled and
            // dropChance are not checked.
            return bossId != null && 
                   !bossId.isEmpty() && 
                   items != null && 
                   !items.isEmpty();
        }
    }

    public static class BossDropItem {
        public String itemId; // e.g., "coinsrpg:voidmark"
        public int minCount = 1;
        public int maxCount = 1;
        public float weight = 1.0f;
    }
}
