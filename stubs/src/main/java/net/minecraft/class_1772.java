// Stand-in for Minecraft's EnchantedBookItem (class_1772): stores (enchantment id, level) entries
// in the book's nbt list "StoredEnchantments".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1772 extends class_1792 {
    public class_1772(class_1793 settings) {
        super(settings);
    }

    @SuppressWarnings("unchecked")
    public static void method_7807(class_1799 book, class_1889 entry) {
        class_2487 nbt = book.method_7948();
        List<class_2487> stored = (List<class_2487>) nbt.entries.computeIfAbsent("StoredEnchantments", k -> new ArrayList<class_2487>());
        class_2487 enchantment = new class_2487();
        enchantment.entries.put("id", class_7923.field_41176.method_10221(entry.enchantment).toString());
        enchantment.entries.put("lvl", entry.level);
        stored.add(enchantment);
    }
}
