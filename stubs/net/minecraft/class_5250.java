package net.minecraft;

/** Stand-in for Minecraft's MutableText: a literal. */
public record class_5250(String text) implements class_2561 {
    public String getString() { return text; }
}
