package net.minecraft;

/** Stand-in for Minecraft's Registries. */
public class class_7923 {
    /**
     * Minecraft has many more registries.
     */
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>();
    public static final class_7922<class_1792> field_41178 = new class_2370<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>();
}
