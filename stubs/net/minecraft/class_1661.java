package net.minecraft;

/** Stand-in for Minecraft's PlayerInventory: hotbar 0..8, the rest up to 35, then the off hand. */
public class class_1661 extends class_1277 {
    public static final int OFF_HAND = 36;
    public final class_1657 field_7546;
    public int field_7545;
    public class_1661(class_1657 player) {
        super(OFF_HAND + 1);
        field_7546 = player;
    }
}
