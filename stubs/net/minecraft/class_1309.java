package net.minecraft;

/** Stand-in for Minecraft's LivingEntity. */
public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }
    /**
     * Always empty here; LivingEntity returns the stack equipped in that hand.
     */
    public class_1799 method_5998(class_1268 hand) { return class_1799.field_8037; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
}
