package net.minecraft;

/** Stand-in for Minecraft's ActionResult: PASS, SUCCESS and CONSUME. */
public sealed interface class_1269 {
    class_9859 field_5811 = new class_9859();
    class_9860 field_5812 = new class_9860("SUCCESS");
    class_9860 field_21466 = new class_9860("CONSUME");
    record class_9859() implements class_1269 { }
    record class_9860(String name) implements class_1269 { }
}
