package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's Registry. */
public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Unlike Minecraft, this works after registries freeze.
        registry.add(id, entry);
        return entry;
    }
    void add(class_2960 id, T value);
    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);
    class_6880.class_6883<T> method_46747(class_5321<T> key);
    class_2960 getId(T value);
}
