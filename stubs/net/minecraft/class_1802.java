package net.minecraft;

/** Stand-in for Minecraft's Items: the few vanilla items the jobs act on. Loading it registers them. */
public class class_1802 {
    /**
     * Only these five items exist here; Minecraft's Items registers every vanilla item.
     */
    public static final class_1792 ZOMBIE_SPAWN_EGG = register("zombie_spawn_egg", new class_1826(class_1299.ZOMBIE)),
        PIG_SPAWN_EGG = register("pig_spawn_egg", new class_1826(class_1299.PIG)),
        SKELETON_SPAWN_EGG = register("skeleton_spawn_egg", new class_1826(class_1299.SKELETON)),
        DIAMOND_PICKAXE = register("diamond_pickaxe", new class_1792(new class_1792.class_1793().method_7895(1561))),
        STICK = register("stick", new class_1792(new class_1792.class_1793()));
    static { DIAMOND_PICKAXE.tags.add(class_3489.field_42614); }
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }
}
