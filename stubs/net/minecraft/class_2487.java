package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Minecraft's NbtCompound: named strings and compounds. */
public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Accepts any object, unlike NbtCompound's put, which takes only NBT elements.
     */
    public void put(String key, Object value) { values.put(key, value); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public Optional<class_2487> method_10562(String key) {
        return values.get(key) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }
    public Optional<String> method_10558(String key) {
        return values.get(key) instanceof String string ? Optional.of(string) : Optional.empty();
    }
}
