package net.minecraft;

/** Stand-in for Minecraft's Blocks: the spawner and two others. */
public class class_2246 {
    public static final class_2248 AIR = new class_2248(), STONE = new class_2248(), field_10260 = new class_2248();
}
