package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity: the selected hotbar stack is the main hand. */
public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    /**
     * Null until a menu opens; PlayerEntity starts with its own inventory handler.
     */
    public class_1703 field_7512;
    protected class_1657(class_1937 world) { super(class_1299.PLAYER, world); }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    @Override
    public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(slot(hand)); }
    public void method_6122(class_1268 hand, class_1799 stack) { inventory.method_5447(slot(hand), stack); }
    /**
     * The off hand is index 36 here, where PlayerInventory uses 40.
     */
    private int slot(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND; }
}
