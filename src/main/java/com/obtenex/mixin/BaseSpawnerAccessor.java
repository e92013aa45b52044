/*
 * Mixin accessor on class_1917: once the launcher applies it, any class_1917 cast to this
 * interface gets and sets the field named in each annotation, and each getter and setter pair
 * shares one field, so a value set is what its getter then returns.
 */
package com.obtenex.mixin;

import net.minecraft.class_1917;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads and writes the spawner logic's delays, count and range under their intermediary field
 * names.
 */
@Mixin(class_1917.class)
public interface BaseSpawnerAccessor {
    /**
     * Setter only, so this field is written but never read back through this interface.
     */
    @Accessor("field_9154")
    void easySpawnerControl$setSpawnDelay(int value);

    @Accessor("field_9151")
    int easySpawnerControl$getMinSpawnDelay();

    @Accessor("field_9151")
    void easySpawnerControl$setMinSpawnDelay(int value);

    @Accessor("field_9150")
    int easySpawnerControl$getMaxSpawnDelay();

    @Accessor("field_9150")
    void easySpawnerControl$setMaxSpawnDelay(int value);

    @Accessor("field_9149")
    int easySpawnerControl$getSpawnCount();

    @Accessor("field_9149")
    void easySpawnerControl$setSpawnCount(int value);

    @Accessor("field_9158")
    int easySpawnerControl$getRequiredPlayerRange();

    @Accessor("field_9158")
    void easySpawnerControl$setRequiredPlayerRange(int value);
}
