package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's SpawnEggItem: one egg for each entity type that has one. */
public class class_1826 extends class_1792 {
    private static final Map<class_1299<?>, class_1826> EGGS = new HashMap<>();
    private final class_1299<?> type;
    public class_1826(class_1299<?> type) {
        super(new class_1793());
        this.type = type;
        EGGS.put(type, this);
    }
    public static class_1826 method_8019(class_1299<?> type) { return EGGS.get(type); }
    public class_1299<?> method_8015(class_1799 stack) { return type; }
}
