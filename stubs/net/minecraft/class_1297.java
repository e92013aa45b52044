package net.minecraft;

/** Stand-in for Minecraft's Entity: a type, a world and a position. */
public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    public double x, y, z;
    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }
    public class_1937 method_73183() { return world; }
    public class_1299<?> method_5864() { return type; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
}
