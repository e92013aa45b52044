package net.minecraft;

import java.util.OptionalInt;

/** Stand-in for Minecraft's ServerPlayerEntity: opens menus under the next sync id. */
public class class_3222 extends class_1657 {
    private int syncId;
    public class_3222(class_3218 world) { super(world); }
    public OptionalInt method_17355(class_3908 factory) {
        syncId = syncId % 100 + 1;
        field_7512 = factory.method_17357(syncId, method_31548(), this);
        return OptionalInt.of(syncId);
    }
}
