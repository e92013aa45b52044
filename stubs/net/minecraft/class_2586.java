package net.minecraft;

/** Stand-in for Minecraft's BlockEntity. */
public abstract class class_2586 {
    public void method_5431() { }
}
