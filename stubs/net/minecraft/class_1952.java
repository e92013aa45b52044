package net.minecraft;

/** Stand-in for Minecraft's MobSpawnerEntry: the entity's saved tag. */
public record class_1952(class_2487 comp_64) {
    public class_1952() { this(new class_2487()); }
}
