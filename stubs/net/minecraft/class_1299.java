package net.minecraft;

/** Stand-in for Minecraft's EntityType: the few vanilla types the jobs act on. */
public class class_1299<T> {
    public static final class_1299<class_1297> ZOMBIE = register("zombie"), PIG = register("pig"),
        SKELETON = register("skeleton"), PLAYER = register("player"), ITEM = register("item");
    private static class_1299<class_1297> register(String name) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", name), new class_1299<>());
    }
}
