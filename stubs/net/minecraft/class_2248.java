package net.minecraft;

/** Stand-in for Minecraft's Block. */
public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);
    public class_2680 getDefaultState() { return defaultState; }
}
