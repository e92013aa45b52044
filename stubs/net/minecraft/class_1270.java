package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerFactory. */
public interface class_1270 {
    class_1703 method_17357(int syncId, class_1661 inventory, class_1657 player);
}
