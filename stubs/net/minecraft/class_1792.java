package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's Item: a stack size, a durability and the tags it is in. */
public class class_1792 implements class_1935 {
    final int maxCount, maxDamage;
    final Set<class_6862<class_1792>> tags = new HashSet<>();
    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
    }
    public static class class_1793 {
        private int maxCount = 64, maxDamage;
        /** The stand-in's registry keeps each item under the id it is registered with. */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            maxCount = 1;
            return this;
        }
    }
}
