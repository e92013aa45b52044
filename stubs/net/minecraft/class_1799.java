package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack: item, count, damage and enchantments. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count, damage;
    final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();
    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) {
        this.item = (class_1792) item;
        this.count = count;
    }
    public boolean method_7960() { return item == null || count <= 0; }
    /**
     * An empty stack gives null here, unlike Minecraft, which gives the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public int method_7914() { return item == null ? 64 : item.maxCount; }
    public int method_7919() { return damage; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public boolean method_31573(class_6862<class_1792> tag) { return !method_7960() && item.tags.contains(tag); }
    /** A damageable stack whose damage reaches its item's maximum breaks. */
    public void method_71012(int amount, class_1309 entity, class_1268 hand) {
        // The entity and hand are ignored here, while Minecraft uses them, for example to skip
        // wear in creative mode.
        if (item != null && item.maxDamage > 0 && (damage += amount) >= item.maxDamage) {
            count--;
        }
    }
    public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }
    public class_1799 method_7971(int amount) {
        class_1799 part = method_7972();
        part.count = Math.min(amount, count);
        count -= part.count;
        return part;
    }
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
