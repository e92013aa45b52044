/*
 * Server and client copies of a spawner control menu that has a single egg slot, the 36 player
 * inventory slots and six synced integers. The integers are the spawner's x, y and z plus three
 * mode indices from 0 to 3. On the server, the position constructor reads the spawner's delays,
 * count and range, maps them back to modes, and puts the egg of its current mob in the slot.
 * Button clicks cycle a mode and write every mapped value into the spawner. Changing the egg slot
 * rewrites the spawner's entity. Both write paths mark the block entity changed and send a block
 * update.
 */
package com.obtenex.menu;

import com.obtenex.EasySpawnerControl;
import com.obtenex.mixin.BaseSpawnerAccessor;

import java.lang.reflect.Field;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1917;
import net.minecraft.class_1937;
import net.minecraft.class_1952;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3915;
import net.minecraft.class_6012;
import net.minecraft.class_7923;

public class SpawnerControlMenu extends class_1703 {
    /**
     * A one-slot container that holds the egg shown for the spawner.
     */
    private final class_1263 container;
    private final class_1657 menuPlayer;
    /**
     * This flag is captured at construction, so the slot hooks can skip the client without
     * reaching the level each time.
     */
    private final boolean clientSide;

    /**
     * These are synced data slots whose indexes follow their registration order in the main
     * constructor.
     */
    private final class_3915 spawnerX;
    private final class_3915 spawnerY;
    private final class_3915 spawnerZ;
    private final class_3915 speedMode;
    private final class_3915 countMode;
    private final class_3915 playerRangeMode;

    /**
     * Used by the registered menu type on the client. The position reads 0,0,0 until the data
     * slots sync.
     */
    public SpawnerControlMenu(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(1));
    }

    // Constructor from spawner position
    public SpawnerControlMenu(int syncId, class_1661 playerInventory, class_2338 spawnerPos) {
        // Delegating first creates the slots and data slots, so the setters below have something
        // to write into.
        this(syncId, playerInventory, new class_1277(1));
        // Set spawner coordinates
        this.spawnerX.method_17404(spawnerPos.method_10263());
        this.spawnerY.method_17404(spawnerPos.method_10264());
        this.spawnerZ.method_17404(spawnerPos.method_10260());

        // Initialize mode pointers from current spawner if server-side
        class_1657 player = playerInventory.field_7546;
        class_1937 level = player.method_73183();
        // Only the server reads the spawner. On the client the modes stay 0 until synced.
        if (!level.method_8608()) {
            class_2586 blockEntity = level.method_8321(spawnerPos);
            if (blockEntity instanceof class_2636 spawnerBlockEntity) {
                class_1917 spawner = spawnerBlockEntity.method_11390();
                var accessor = (BaseSpawnerAccessor) spawner;
                int min = accessor.easySpawnerControl$getMinSpawnDelay();
                int max = accessor.easySpawnerControl$getMaxSpawnDelay();
                int spawnCount = accessor.easySpawnerControl$getSpawnCount();
                int reqRange = accessor.easySpawnerControl$getRequiredPlayerRange();

                // Any raw values not found in the mode tables map back to mode 0.
                this.speedMode.method_17404(speedModeFrom(min, max));
                this.countMode.method_17404(countModeFrom(spawnCount));
                this.playerRangeMode.method_17404(playerRangeModeFrom(reqRange));

                class_1799 egg = getSpawnerEggStack(level, spawnerBlockEntity);
                // This writes to the container, not the slot, so the slot hooks that rewrite the
                // spawner do not fire during setup.
                this.container.method_5447(0, egg);
            }
        }
    }

    // Compute egg stack from spawner, used only server-side in ctor
    private static class_1799 getSpawnerEggStack(class_1937 level, class_2636 spawnerBlockEntity) {
        // The lookup chain is the same as the break handler's egg helper, with an empty stack for
        // any gap or exception.
        try {
            class_2487 full = spawnerBlockEntity.method_38242(level.method_30349());
            if (!full.method_10545("SpawnData")) return class_1799.field_8037;
            class_2487 spawnData = full.method_10562("SpawnData").orElse(null);
            if (spawnData == null) return class_1799.field_8037;

            class_2487 entityTag = spawnData;
            if (spawnData.method_10545("entity")) {
                entityTag = spawnData.method_10562("entity").orElse(entityTag);
            } else if (spawnData.method_10545("Entity")) {
                entityTag = spawnData.method_10562("Entity").orElse(entityTag);
            }

            String id = entityTag.method_10558("id").orElse("");
            if (id == null || id.isEmpty()) return class_1799.field_8037;

            class_2960 rl = class_2960.method_12829(id);
            if (rl == null) return class_1799.field_8037;

            class_1299<?> type = class_7923.field_41177.method_10223(rl).map(ref -> ref.comp_349()).orElse(null);
            if (type == null) return class_1799.field_8037;

            // An entity type without an egg item gives an empty stack, so the slot stays empty.
            class_1826 eggItem = class_1826.method_8019(type);
            if (eggItem == null) return class_1799.field_8037;

            return new class_1799(eggItem);
        } catch (Exception ignored) {
            return class_1799.field_8037;
        }
    }

    public SpawnerControlMenu(int syncId, class_1661 playerInventory, class_1263 container) {
        // This is the core constructor that every other constructor goes through.
        super(EasySpawnerControl.SPAWNER_CONTROL_MENU, syncId);
        this.container = container;
        this.menuPlayer = playerInventory.field_7546;
        this.clientSide = this.menuPlayer.method_73183().method_8608();

        // Track data slots
        this.spawnerX = class_3915.method_17403();
        this.spawnerY = class_3915.method_17403();
        this.spawnerZ = class_3915.method_17403();
        this.speedMode = class_3915.method_17403();
        this.countMode = class_3915.method_17403();
        this.playerRangeMode = class_3915.method_17403();
        // The registration order fixes the sync indexes as 0 x, 1 y, 2 z, 3 speed, 4 count and 5
        // range. Server and client both rely on this order.
        this.method_17362(this.spawnerX);
        this.method_17362(this.spawnerY);
        this.method_17362(this.spawnerZ);
        this.method_17362(this.speedMode);
        this.method_17362(this.countMode);
        this.method_17362(this.playerRangeMode);

        // Container slot for the spawn egg
        this.method_7621(new class_1735(this.container, 0, 144, 6) {
            // The egg slot is menu slot 0. It accepts only spawn eggs and holds at most one item,
            // which quick-move relies on.
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() instanceof class_1826;
            }

            @Override
            public int method_7675() {
                return 1;
            }

            @Override
            public int method_7676(class_1799 stack) {
                return 1;
            }

            @Override
            public void method_7673(class_1799 stack) {
                // Each way the slot's stack can change is routed into updateSpawnerEntityFromEgg,
                // so the spawner always follows the slot.
                super.method_7673(stack);
                updateSpawnerEntityFromEgg(stack);
            }

            @Override
            public void method_53512(class_1799 stack) {
                super.method_53512(stack);
                updateSpawnerEntityFromEgg(stack);
            }

            @Override
            public void method_48931(class_1799 newStack, class_1799 oldStack) {
                super.method_48931(newStack, oldStack);
                updateSpawnerEntityFromEgg(newStack);
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                super.method_7667(player, stack);
                // Taking the egg passes an empty stack, which resets the spawner's entity data.
                updateSpawnerEntityFromEgg(class_1799.field_8037);
            }
        });

        // Player inventory (3 rows)
        for (int row = 0; row < 3; ++row) {
            // The main inventory uses indexes 9 to 35. For example, row 1, column 2 is index 20,
            // drawn at (44, 102). These become menu slots 1 to 27.
            for (int col = 0; col < 9; ++col) {
                this.method_7621(new class_1735(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar
        for (int col = 0; col < 9; ++col) {
            // The hotbar uses inventory indexes 0 to 8 and becomes menu slots 28 to 36.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Closes once the spawner is gone or the player is more than 8 blocks from its centre.
        class_2338 pos = this.getSpawnerPos();
        // The position comes from the synced data. Comparing the squared distance with 64 avoids
        // taking a square root.
        double dx = player.method_23317() - (pos.method_10263() + 0.5);
        double dy = player.method_23318() - (pos.method_10264() + 0.5);
        double dz = player.method_23321() - (pos.method_10260() + 0.5);
        return player.method_73183().method_8321(pos) instanceof class_2636 && dx * dx + dy * dy + dz * dz <= 64.0;
    }

    /**
     * These getters return the synced mode indexes for the screen to display.
     */
    public int getSpeedMode() { return speedMode.method_17407(); }
    public int getCountMode() { return countMode.method_17407(); }
    public int getPlayerRangeMode() { return playerRangeMode.method_17407(); }

    /**
     * The position is rebuilt from the three synced coordinates on every call.
     */
    public class_2338 getSpawnerPos() {
        return new class_2338(spawnerX.method_17407(), spawnerY.method_17407(), spawnerZ.method_17407());
    }

    // Update the spawner's SpawnData/displayEntity when an egg is placed/removed
    private void updateSpawnerEntityFromEgg(class_1799 stack) {
        if (this.clientSide) return; // server-authoritative
        class_1937 level = this.menuPlayer.method_73183();
        class_2338 pos = this.getSpawnerPos();
        class_2586 blockEntity = level.method_8321(pos);
        if (!(blockEntity instanceof class_2636 spawnerBlockEntity)) return;

        class_1917 spawner = spawnerBlockEntity.method_11390();
        // An empty stack resets three spawner fields by reflection. Each field is tried under two
        // names, and the first one that resolves is written.
        if (stack.method_7960()) {
            // Reset to empty spawn data
            class_1952 empty = new class_1952();
            setObjectField(spawner, empty, "nextSpawnData", "field_9155");
            setObjectField(spawner, class_6012.method_66214(empty), "spawnPotentials", "field_9152");
            setObjectField(spawner, null, "displayEntity", "field_9153");
        } else if (stack.method_7909() instanceof class_1826 eggItem) {
            // A spawn egg sets the spawner's entity to the egg's type through the spawner's own
            // method, using the level's random source and the spawner position.
            class_1299<?> type = eggItem.method_8015(stack);
            spawner.method_8274(type, level, level.method_8409(), pos);
        }

        // The block entity is marked changed and the same state is resent with flags 3, so the new
        // entity data is saved and reaches clients.
        spawnerBlockEntity.method_5431();
        class_2680 state = level.method_8320(pos);
        level.method_8413(pos, state, state, 3);
    }

    // Attempt to interact with the menu. We treat button IDs 0..2 as toggles for modes (not vanilla buttons)
    @Override
    public boolean method_7604(class_1657 player, int id) {
        // The client reports success without changing anything, because the modes are only changed
        // on the server.
        if (player.method_73183().method_8608()) {
            return true;
        }
        // Only ids 0, 1 and 2 are toggles. Any other id returns false and the spawner is left
        // untouched.
        switch (id) {
            case 0 -> this.speedMode.method_17404(nextMode(this.speedMode.method_17407()));
            case 1 -> this.countMode.method_17404(nextMode(this.countMode.method_17407()));
            case 2 -> this.playerRangeMode.method_17404(nextMode(this.playerRangeMode.method_17407()));
            default -> {
                return false;
            }
        }

        applyToSpawner(player);
        return true;
    }

    /**
     * Cycles 0, 1, 2, 3 and then back to 0.
     */
    private static int nextMode(int current) {
        int next = current + 1;
        return next > 3 ? 0 : next;
    }

    /**
     * Gives the minimum spawn delay for each speed mode. Any value outside 1 to 3 falls back to
     * the default of 200.
     */
    private static int speedMinDelay(int mode) {
        return switch (mode) {
            case 1 -> 120;  // Fast
            case 2 -> 40;   // Faster
            case 3 -> 10;   // Fastest
            default -> 200; // Slow (default)
        };
    }

    /**
     * Gives the maximum delay, paired with the minimum above. For example, mode 2 gives a range of
     * 40 to 160.
     */
    private static int speedMaxDelay(int mode) {
        return switch (mode) {
            case 1 -> 480;  // Fast
            case 2 -> 160;  // Faster
            case 3 -> 40;   // Fastest
            default -> 800; // Slow (default)
        };
    }

    /**
     * Gives the spawn count per mode, from 4 up to 16.
     */
    private static int count(int mode) {
        return switch (mode) {
            case 1 -> 8;   // More
            case 2 -> 12;  // Many
            case 3 -> 16;  // Extra
            default -> 4;  // Normal
        };
    }

    /**
     * Gives the required player range per mode. Each mode above 0 doubles the previous range.
     */
    private static int requiredPlayerRange(int mode) {
        return switch (mode) {
            case 1 -> 32;   // Increased
            case 2 -> 64;   // High
            case 3 -> 128;  // Distant
            default -> 16;  // Normal (Minecraft default)
        };
    }

    /**
     * Writes all four settings from the current modes every time, so one button press also
     * rewrites the other two settings.
     */
    private void applyToSpawner(class_1657 player) {
        class_1937 level = player.method_73183();
        class_2338 pos = this.getSpawnerPos();
        class_2586 blockEntity = level.method_8321(pos);
        if (!(blockEntity instanceof class_2636 spawnerBlockEntity)) {
            return;
        }

        class_1917 spawner = spawnerBlockEntity.method_11390();
        var accessor = (BaseSpawnerAccessor) spawner;

        int minDelay = speedMinDelay(this.speedMode.method_17407());
        int maxDelay = speedMaxDelay(this.speedMode.method_17407());
        accessor.easySpawnerControl$setMinSpawnDelay(minDelay);
        accessor.easySpawnerControl$setMaxSpawnDelay(maxDelay);
        accessor.easySpawnerControl$setSpawnCount(count(this.countMode.method_17407()));
        // The current spawn delay is set to the new minimum so the change takes effect on the next
        // countdown. The update call below then saves the result and syncs it.
        accessor.easySpawnerControl$setRequiredPlayerRange(requiredPlayerRange(this.playerRangeMode.method_17407()));
                // Immediately apply by resetting the delay to min to avoid long wait
                accessor.easySpawnerControl$setSpawnDelay(minDelay);

        spawnerBlockEntity.method_5431();
        class_2680 state = level.method_8320(pos);
        level.method_8413(pos, state, state, 3);
    }

    // Reverse-map stored values to mode index for UI initialization/sanity
        private static int speedModeFrom(int min, int max) {
            // Both bounds must match a pair exactly. For example, min 120 with max 800 maps to
            // mode 0.
            if (min == 120 && max == 480) return 1; // Fast
            if (min == 40 && max == 160) return 2; // Faster
            if (min == 10 && max == 40) return 3; // Fastest
            return 0; // Slow (default)
        }

    /**
     * This is the inverse of count. Any count not in the table, such as 5, maps to mode 0.
     */
    private static int countModeFrom(int spawnCount) {
        return switch (spawnCount) {
            case 8 -> 1;
            case 12 -> 2;
            case 16 -> 3;
            default -> 0; // Normal (includes 4)
        };
    }

    /**
     * This is the inverse of requiredPlayerRange. An unlisted range maps to mode 0.
     */
    private static int playerRangeModeFrom(int range) {
        return switch (range) {
            case 32 -> 1;
            case 64 -> 2;
            case 128 -> 3;
            default -> 0; // Normal (16)
        };
    }

    /**
     * Searches the class and then each superclass for a declared field and makes it accessible.
     * Returns null when no class in the chain declares it.
     */
    private static Field findField(Class<?> cls, String name) {
        Class<?> c = cls;
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {}
            c = c.getSuperclass();
        }
        return null;
    }

    /**
     * Tries each name in turn and reads the first field found. Returns 0 when no name resolves.
     */
    private static int getIntField(Object obj, String... names) {
        for (String n : names) {
            try {
                Field f = findField(obj.getClass(), n);
                if (f == null) continue;
                return f.getInt(obj);
            } catch (IllegalAccessException ignored) {}
        }
        return 0;
    }

    /**
     * Writes to the first name that resolves. If none resolves, nothing is written.
     */
    private static void setIntField(Object obj, int value, String... names) {
        for (String n : names) {
            try {
                Field f = findField(obj.getClass(), n);
                if (f == null) continue;
                f.setInt(obj, value);
                return;
            } catch (IllegalAccessException ignored) {}
        }
    }

    /**
     * Writes to the first name that resolves, and null is allowed as the value. If none resolves,
     * nothing is written.
     */
    private static void setObjectField(Object obj, Object value, String... names) {
        for (String n : names) {
            try {
                Field f = findField(obj.getClass(), n);
                if (f == null) continue;
                f.set(obj, value);
                return;
            } catch (IllegalAccessException ignored) {}
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // A shift-click on the egg slot moves it to the player slots, filling from the end. A
        // shift-click on a player slot targets only slot 0.
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        class_1799 result = stack.method_7972();
        int containerSlots = 1; // egg slot only
        int playerSlotsEnd = this.field_7761.size();

        if (index < containerSlots) {
            if (!this.method_7616(stack, containerSlots, playerSlotsEnd, true)) {
                return class_1799.field_8037;
            }
        } else {
            if (!this.method_7616(stack, 0, containerSlots, false)) {
                return class_1799.field_8037;
            }
        }

        // Emptying the slot goes through method_53512, which on the egg slot triggers the spawner
        // update.
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // If nothing moved, an empty stack is returned so the shift-click loop stops.
        if (stack.method_7947() == result.method_7947()) {
            return class_1799.field_8037;
        }
        // For the egg slot, this take hook clears the spawner's entity.
        slot.method_7667(player, stack);
        return result;
    }

    @Override
    public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        // Clicks are passed unchanged to the base menu, so the egg slot's own hooks do the spawner
        // updates.
        super.method_7593(slotId, button, clickType, player);
    }
}
