package net.minecraft;

/** Stand-in for Minecraft's RegistryKeys. */
public class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    private static <T> class_5321<class_2378<T>> of(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", name));
    }
}
