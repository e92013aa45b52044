package com.obtenex;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The key loses 1 durability per use, so it is damageable: 64 uses, one to a stack. The fragment is
 * a plain item.
 */
public class EasySpawnerControlItems {
    public static final class_1792 SPAWNER_KEY = register("spawner_key", new class_1792.class_1793().method_7895(64));
    public static final class_1792 SPAWNER_FRAGMENT = register("spawner_fragment", new class_1792.class_1793());

    private static class_1792 register(String name, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60655(EasySpawnerControl.MOD_ID, name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        return class_2378.method_10230(class_7923.field_41178, id, new class_1792(settings.method_63686(key)));
    }

    /**
     * Calling this loads the class, whose fields above register both items.
     */
    public static void register() {
    }
}
