package net.minecraft;

/** Stand-in for Minecraft's Slot: one index of an inventory. */
public class class_1735 {
    private final class_1263 inventory;
    private final int index;
    public int field_7874;
    /**
     * x and y are dropped here; Slot keeps them as its screen position.
     */
    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
    }
    public boolean method_7680(class_1799 stack) { return true; }
    public int method_7675() { return 99; }
    public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); }
    public class_1799 method_7677() { return inventory.method_5438(index); }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public void method_53512(class_1799 stack) { method_48931(stack, method_7677()); }
    public void method_48931(class_1799 stack, class_1799 previous) { method_7673(stack); }
    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }
    public class_1799 method_7671(int amount) { return inventory.method_5434(index, amount); }
    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }
    public void method_7668() { inventory.method_5431(); }
}
