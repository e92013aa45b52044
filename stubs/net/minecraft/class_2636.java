package net.minecraft;

/** Stand-in for Minecraft's MobSpawnerBlockEntity: its logic, saved as SpawnData/entity. */
public class class_2636 extends class_2586 {
    private final class_1917 logic = new class_1917();
    public class_1917 method_11390() { return logic; }
    public class_2487 method_38242(class_7225.class_7874 registries) {
        // Minecraft also saves delays, counts and ranges; this stub does not.
        class_2487 spawnData = new class_2487();
        spawnData.put("entity", logic.field_9155.comp_64());
        class_2487 nbt = new class_2487();
        nbt.put("SpawnData", spawnData);
        return nbt;
    }
}
