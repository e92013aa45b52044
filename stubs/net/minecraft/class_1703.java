package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ScreenHandler: slots, data slots, a cursor stack and clicks. */
public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    public final List<class_3915> properties = new ArrayList<>();
    public final int field_7763;
    public class_1799 cursor = class_1799.field_8037;
    protected class_1703(class_3917<?> type, int syncId) { field_7763 = syncId; }
    protected class_3915 method_17362(class_3915 property) {
        properties.add(property);
        return property;
    }
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }
    public abstract boolean method_7597(class_1657 player);
    public abstract class_1799 method_7601(class_1657 player, int slot);
    public boolean method_7604(class_1657 player, int id) { return false; }
    /** First tops up stacks of the same item, then fills empty slots that accept it. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.method_7960(); i++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - i : start + i);
                class_1799 held = slot.method_7677();
                // Merges on the item alone; ScreenHandler also needs a stackable stack with equal
                // components.
                boolean fits = pass == 0 ? held.method_7909() == stack.method_7909()
                    : held.method_7960() && slot.method_7680(stack);
                int amount = Math.min(stack.method_7947(), slot.method_7676(stack) - held.method_7947());
                if (!fits || amount <= 0) {
                    continue;
                }
                if (pass == 0) {
                    held.method_7939(held.method_7947() + amount);
                    stack.method_7939(stack.method_7947() - amount);
                    slot.method_7668();
                } else {
                    slot.method_53512(stack.method_7971(amount));
                }
                moved = true;
            }
        }
        return moved;
    }
    /**
     * The button is ignored and a pickup always takes the whole stack; ScreenHandler splits a
     * stack on right click and can swap or merge into a filled slot.
     */
    public void method_7593(int slotId, int button, class_1713 action, class_1657 player) {
        class_1735 slot = field_7761.get(slotId);
        if (action == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotId);
            while (!moved.method_7960() && moved.method_7909() == slot.method_7677().method_7909()) {
                moved = method_7601(player, slotId);
            }
        } else if (cursor.method_7960()) {
            if (slot.method_7681()) {
                cursor = slot.method_7671(slot.method_7677().method_7947());
                slot.method_7667(player, cursor);
            }
        } else if (!slot.method_7681() && slot.method_7680(cursor)) {
            slot.method_53512(cursor.method_7971(slot.method_7676(cursor)));
        }
    }
}
