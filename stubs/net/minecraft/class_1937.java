package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Stand-in for Minecraft's World: block states, block entities, spawned entities and a Random. */
public class class_1937 {
    private static final class_2370<class_1887> ENCHANTMENTS = new class_2370<>();
    private static final class_5455 REGISTRIES = new class_5455() {
        @SuppressWarnings("unchecked")
        public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
            // Only the enchantment registry exists here; Minecraft's registry manager serves every
            // dynamic registry.
            if (!key.equals(class_7924.field_41265)) {
                throw new IllegalStateException("Missing registry: " + key);
            }
            return (class_2378<E>) ENCHANTMENTS;
        }
    };
    static { class_2378.method_10230(ENCHANTMENTS, class_1893.field_9099.value(), new class_1887()); }
    private final boolean client;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public class_5819 random = new Random()::nextFloat;
    public class_1937(boolean client) { this.client = client; }
    public boolean method_8608() { return client; }
    public class_5455 method_30349() { return REGISTRIES; }
    public class_5819 method_8409() { return random; }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.AIR.getDefaultState()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    /** A spawner gets a fresh spawner block entity; any other block none. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        if (state.method_27852(class_2246.field_10260)) {
            blockEntities.put(pos, new class_2636());
        } else {
            blockEntities.remove(pos);
        }
        // Always true here, while Minecraft gives false for an unchanged state or an out-of-bounds
        // position.
        return true;
    }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    /**
     * Does nothing here; Minecraft notifies listeners of the change.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { }
}
