package net.minecraft;

/**
 * Stand-in for Minecraft's MobSpawnerLogic. Its fields carry their intermediary names, as in the
 * game under Fabric.
 */
public class class_1917 {
    public int field_9154 = 20, field_9151 = 200, field_9150 = 800, field_9149 = 4, field_9158 = 16;
    public class_1952 field_9155 = new class_1952();
    public class_6012<class_1952> field_9152 = class_6012.method_66214(field_9155);
    public class_1297 field_9153;
    public void method_8274(class_1299<?> type, class_1937 world, class_5819 random, class_2338 pos) {
        field_9155.comp_64().put("id", class_7923.field_41177.getId(type).toString());
    }
}
