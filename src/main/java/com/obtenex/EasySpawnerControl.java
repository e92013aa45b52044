/*
 * Registers the mod's items and the spawner control menu type at startup, then hooks three events.
 * Right-clicking a spawner while holding the spawner key opens the control menu on the server.
 * Breaking a spawner outside creative drops the egg of the mob it is set to, and has a 25% chance
 * of a spawner fragment when the tool is a pickaxe without Silk Touch. Any non-player living
 * entity that dies has a 5% chance of dropping its own egg. The egg helpers are shared by the
 * break and death handlers.
 */
package com.obtenex;

import com.obtenex.menu.SpawnerControlMenu;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_3917;
import net.minecraft.class_747;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EasySpawnerControl implements ModInitializer {
    public static final String MOD_ID = "easy-spawner-control";

    /**
     * The menu type is built from the two-argument menu constructor, which is what a client uses
     * to rebuild the menu. Position and modes then arrive through the menu's data slots.
     */
    public static final class_3917<SpawnerControlMenu> SPAWNER_CONTROL_MENU =
        new class_3917<>(SpawnerControlMenu::new, class_7701.field_40182);

    
    /**
     * Returns an empty stack when the entity type has no egg item, so every caller checks for
     * emptiness before spawning a drop.
     */
    private static class_1799 getEggStack(class_1299<?> type) {
        class_1826 eggItem = class_1826.method_8019(type);
        if (eggItem == null) {
            return class_1799.field_8037;
        }
        return new class_1799(eggItem);
    }

    /**
     * Reads the spawner's full saved data and follows SpawnData, then an optional entity or Entity
     * compound, then its id string, through the entity type registry to an egg. Any missing step
     * or thrown exception gives an empty stack, so the break handler drops nothing. For example,
     * SpawnData {entity:{id:"minecraft:zombie"}} resolves to the zombie type and its egg.
     */
    private static class_1799 getSpawnerEggStack(class_3218 level, class_2636 spawnerBlockEntity) {
        try {
            class_2487 full = spawnerBlockEntity.method_38242(level.method_30349());
            if (!full.method_10545("SpawnData")) return class_1799.field_8037;
            class_2487 spawnData = full.method_10562("SpawnData").orElse(null);
            if (spawnData == null) return class_1799.field_8037;

            // SpawnData format depends on version, usually contains an "entity" compound
            class_2487 entityTag = spawnData;
            // If neither nested compound is present, the id is read from SpawnData itself.
            if (spawnData.method_10545("entity")) {
                entityTag = spawnData.method_10562("entity").orElse(entityTag);
            } else if (spawnData.method_10545("Entity")) {
                entityTag = spawnData.method_10562("Entity").orElse(entityTag);
            }

            // A missing id becomes "", which the next check treats as having no egg.
            String id = entityTag.method_10558("id").orElse("");
            if (id == null || id.isEmpty()) return class_1799.field_8037;

            // A malformed id parses to null here, not an exception, so it gets its own check.
            class_2960 rl = class_2960.method_12829(id);
            if (rl == null) return class_1799.field_8037;

            class_1299<?> type = class_7923.field_41177.method_10223(rl).map(ref -> ref.comp_349()).orElse(null);
            if (type == null) return class_1799.field_8037;

            return getEggStack(type);
        } catch (Exception ignored) {
            return class_1799.field_8037;
        }
    }

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        EasySpawnerControlItems.register();

        class_2378.method_10230(class_7923.field_41187, class_2960.method_60655(MOD_ID, "spawner_control"), SPAWNER_CONTROL_MENU);

        // Non-spawner blocks and a missing key return pass, which leaves the click to other
        // handlers and vanilla behaviour.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // Only handle spawners
            class_2680 state = level.method_8320(hitResult.method_17777());
            if (!state.method_27852(class_2246.field_10260)) {
                return class_1269.field_5811;
            }

            // Only show UI if holding the key in the correct hand
            class_1799 held = player.method_5998(hand);
            if (!held.method_31574(EasySpawnerControlItems.SPAWNER_KEY)) {
                return class_1269.field_5811;
            }

            // The client only reports the click as handled. Only the server charges the key and
            // opens the menu.
            if (level.method_8608()) {
                return class_1269.field_5812;
            }

            if (player instanceof class_3222 serverPlayer) {
                    // The held key's stack method runs with amount 1 before the menu opens.
                    held.method_71012(1, serverPlayer, hand);
                    // The factory captures the clicked position, so the three-argument menu
                    // constructor can read that spawner's current settings.
                    serverPlayer.method_17355(new class_747(
                        (syncId, inv, p) -> new SpawnerControlMenu(syncId, inv, hitResult.method_17777()),
                        class_2561.method_43470("Spawner Control")
                    ));
            }

            return class_1269.field_21466;
        });

        // Drop a spawner egg when a spawner is broken by a player (always),
        // and drop a spawner fragment when broken with a pickaxe WITHOUT Silk Touch with 25% chance.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Only server levels and spawner blocks are handled. A player in creative mode gets no
            // drops at all.
            if (!(world instanceof class_3218 serverLevel)) return;
            if (!state.method_27852(class_2246.field_10260)) return;
            if (player.method_31549().field_7477) return; // creative: no drops

            // The egg drop does not depend on the tool, so it happens even when the fragment roll
            // below fails.
            if (blockEntity instanceof class_2636 spawnerBlockEntity) {
                // Always drop egg (even when dropping without Silk Touch)
                class_1799 eggDrop = getSpawnerEggStack(serverLevel, spawnerBlockEntity);
                if (!eggDrop.method_7960()) {
                    class_1542 itemEntity = new class_1542(
                        serverLevel,
                        pos.method_10263() + 0.5,
                        pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5,
                        eggDrop
                    );
                    serverLevel.method_8649(itemEntity);
                }
            }

            // If no-Silk Touch pickaxe was used, roll for fragment drop
                class_1799 tool = player.method_6047();
                // An empty hand or a tool outside the pickaxe tag ends the handler after the egg
                // drop.
                if (tool.method_7960() || !tool.method_31573(class_3489.field_42614)) return;

                // The Silk Touch level on the tool is found through the level's enchantment
                // registry.
                int silk = class_1890.method_8225(
                    serverLevel.method_30349()
                        .method_30530(class_7924.field_41265)
                        .method_46747(class_1893.field_9099),
                    tool
                );
                if (silk > 0) return; // no fragment with Silk Touch

                // 25% fragment drop
                if (serverLevel.method_8409().method_43057() >= 0.25f) return;
                // This is reached only when the random float is below 0.25, which gives the 25%
                // chance.
                class_1799 drop = new class_1799(EasySpawnerControlItems.SPAWNER_FRAGMENT);
                class_1542 itemEntity = new class_1542(
                    serverLevel,
                    pos.method_10263() + 0.5,
                    pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5,
                    drop
                );
                serverLevel.method_8649(itemEntity);
        });

        // Drop a mob's spawner egg on death with 5% chance
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            class_1937 world = entity.method_73183();
            if (!(world instanceof class_3218 serverLevel)) return;
            // Players are filtered out before the roll, so they never consume a random number.
            if (entity instanceof class_3222) return; // skip players
            // Only roll for non-player mobs
            if (serverLevel.method_8409().method_43057() >= 0.05f) return;
            // The egg comes from the dead entity's own type, so a mob with no egg drops nothing
            // even after winning the roll.
            class_1799 eggDrop = getEggStack(entity.method_5864());
            if (!eggDrop.method_7960()) {
                class_1542 itemEntity = new class_1542(
                    serverLevel,
                    entity.method_23317(),
                    entity.method_23318(),
                    entity.method_23321(),
                    eggDrop
                );
                serverLevel.method_8649(itemEntity);
            }
        });
    }
}
