package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Minecraft's SimpleRegistry: entries by id. */
public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    /**
     * A repeated id replaces the old entry here; Minecraft throws on a duplicate key.
     */
    public void add(class_2960 id, T value) { entries.put(id, new class_6880.class_6883<>(id, value)); }
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) { return Optional.ofNullable(entries.get(id)); }
    public class_6880.class_6883<T> method_46747(class_5321<T> key) { return method_10223(key.value()).orElseThrow(); }
    public class_2960 getId(T value) {
        return entries.values().stream().filter(e -> e.comp_349() == value).findFirst().map(e -> e.id()).orElse(null);
    }
}
