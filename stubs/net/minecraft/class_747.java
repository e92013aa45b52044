package net.minecraft;

/** Stand-in for Minecraft's SimpleNamedScreenHandlerFactory. */
public record class_747(class_1270 factory, class_2561 method_5476) implements class_3908 {
    public class_1703 method_17357(int syncId, class_1661 inventory, class_1657 player) {
        return factory.method_17357(syncId, inventory, player);
    }
}
