/*
 * Each test gets a new server world with a zombie spawner at POS, a server player and a fresh key,
 * all built after the single static launch. Results are read back from the spawner logic's fields,
 * the player's open menu and the item entities left in the world, and random rolls are fixed by
 * replacing world.random with a constant, so each chance can be tested at its edge.
 */
package com.obtenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtenex.menu.SpawnerControlMenu;
import com.obtenex.mixin.BaseSpawnerAccessor;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Launches the mod through the stand-in loader, then fires its events and clicks as the game would. */
class EasySpawnerControlTest {
    static final class_2338 POS = new class_2338(3, 64, 5);
    static final class_1268 MAIN = class_1268.field_5808;
    /**
     * JUnit creates the test instance after the static launch, so this initializer loads the
     * spawner logic class only once the accessor has been added.
     */
    final class_3218 world = withSpawner(new class_3218());
    final class_3222 player = new class_3222(world);
    final class_1799 key = new class_1799(EasySpawnerControlItems.SPAWNER_KEY);

    @BeforeAll
    static void launch() throws Exception {
        Launcher.launch();
    }

    static <W extends class_1937> W withSpawner(W world) {
        world.method_8501(POS, class_2246.field_10260.getDefaultState());
        spawner(world).method_11390().method_8274(class_1299.ZOMBIE, world, world.random, POS);
        return world;
    }

    // Returns the block entity: a signature naming the logic would load it before the mixin applies.
    static class_2636 spawner(class_1937 world) {
        return (class_2636) world.method_8321(POS);
    }

    static class_1269 use(class_1657 player, class_1268 hand) {
        // Uses the player's own world, so a player on a client world takes the client path; the
        // hit is always at POS.
        return UseBlockCallback.EVENT.invoker().interact(player, player.method_73183(), hand, new class_3965(POS));
    }

    SpawnerControlMenu open() {
        player.method_6122(MAIN, key);
        use(player, MAIN);
        return (SpawnerControlMenu) player.field_7512;
    }

    Optional<String> mob() {
        // The mob id stored in the spawner logic's field_9155 data, or empty once the egg has been
        // taken out.
        return spawner(world).method_11390().field_9155.comp_64().method_10558("id");
    }

    List<class_1792> drops() {
        // Treats every world entity as a dropped item and clears the list, so each call returns
        // only the drops since the last one.
        List<class_1792> drops = world.entities.stream().map(e -> ((class_1542) e).method_6983().method_7909()).toList();
        world.entities.clear();
        return drops;
    }

    @Test
    void loadingRegistersItemsMenuAndAccessor() {
        assertEquals("easy-spawner-control:spawner_key", class_7923.field_41178.getId(EasySpawnerControlItems.SPAWNER_KEY).toString());
        assertEquals("easy-spawner-control:spawner_fragment",
            class_7923.field_41178.getId(EasySpawnerControlItems.SPAWNER_FRAGMENT).toString());
        assertEquals("easy-spawner-control:spawner_control",
            class_7923.field_41187.getId(EasySpawnerControl.SPAWNER_CONTROL_MENU).toString());
        assertTrue(new class_1917() instanceof BaseSpawnerAccessor);
    }

    @Test
    void keyInEitherHandOpensMenuAndWearsKey() {
        // One stack is in both hands, so both uses damage it: 0, then 1, then 2 as checked after
        // the loop.
        player.method_6122(MAIN, key);
        player.method_6122(class_1268.field_5810, key);
        for (class_1268 hand : class_1268.values()) {
            assertSame(class_1269.field_21466, use(player, hand));
            assertEquals(POS, ((SpawnerControlMenu) player.field_7512).getSpawnerPos());
            // Each opening takes the next sync id: 1 for the main-hand menu, 2 for the off-hand
            // one.
            assertEquals(hand.ordinal() + 1, player.field_7512.field_7763);
        }
        assertEquals(2, key.method_7919());
    }

    @Test
    void noKeyOtherBlockOrClientOpensNothing() {
        assertSame(class_1269.field_5811, use(player, MAIN));
        player.method_6122(MAIN, key);
        world.method_8501(POS, class_2246.STONE.getDefaultState());
        assertSame(class_1269.field_5811, use(player, MAIN));
        class_1657 clientPlayer = new class_1657(withSpawner(new class_1937(true))) { };
        clientPlayer.method_6122(MAIN, key);
        // A client world answers SUCCESS without opening a menu or using up durability, as the
        // checks below show.
        assertSame(class_1269.field_5812, use(clientPlayer, MAIN));
        assertNull(player.field_7512);
        assertNull(clientPlayer.field_7512);
        assertEquals(0, key.method_7919());
    }

    @Test
    void menuShowsSpawnerState() {
        BaseSpawnerAccessor settings = (BaseSpawnerAccessor) spawner(world).method_11390();
        settings.easySpawnerControl$setMinSpawnDelay(40);
        settings.easySpawnerControl$setMaxSpawnDelay(160);
        settings.easySpawnerControl$setSpawnCount(12);
        settings.easySpawnerControl$setRequiredPlayerRange(64);
        SpawnerControlMenu menu = open();
        // Min 40, max 160, count 12 and range 64 each read as mode 2, while max 161, count 13 and
        // range 65 each read as mode 0, so modes come from the stored values.
        assertEquals(List.of(2, 2, 2), List.of(menu.getSpeedMode(), menu.getCountMode(), menu.getPlayerRangeMode()));
        assertSame(class_1802.ZOMBIE_SPAWN_EGG, menu.field_7761.get(0).method_7677().method_7909());
        settings.easySpawnerControl$setMaxSpawnDelay(161);
        settings.easySpawnerControl$setSpawnCount(13);
        settings.easySpawnerControl$setRequiredPlayerRange(65);
        menu = open();
        assertEquals(List.of(0, 0, 0), List.of(menu.getSpeedMode(), menu.getCountMode(), menu.getPlayerRangeMode()));
    }

    @Test
    void buttonsCycleModesAndWriteSpawner() {
        SpawnerControlMenu menu = open();
        class_1917 logic = spawner(world).method_11390();
        for (int id : new int[] {0, 1, 2}) {
            assertTrue(menu.method_7604(player, id));
        }
        // After one press of each button: delays 120..480 with the current delay reset to the new
        // minimum, count 8 and range 32.
        assertEquals(List.of(120, 480, 120, 8, 32),
            List.of(logic.field_9151, logic.field_9150, logic.field_9154, logic.field_9149, logic.field_9158));
        for (int press = 0; press < 3; press++) {
            menu.method_7604(player, 0);
        }
        // Four speed presses in all bring the delays back to 200..800 and the speed mode back to
        // 0.
        assertEquals(List.of(200, 800, 200), List.of(logic.field_9151, logic.field_9150, logic.field_9154));
        // An unknown button id returns false and changes nothing.
        assertFalse(menu.method_7604(player, 3));
        assertEquals(List.of(0, 1, 1, 200, 8, 32), List.of(menu.getSpeedMode(), menu.getCountMode(),
            menu.getPlayerRangeMode(), logic.field_9151, logic.field_9149, logic.field_9158));
    }

    @Test
    void eggSlotSetsAndClearsMob() {
        SpawnerControlMenu menu = open();
        // An empty-cursor pickup moves the egg to the cursor and clears the spawner's mob.
        menu.method_7593(0, 0, class_1713.field_7790, player);
        assertSame(class_1802.ZOMBIE_SPAWN_EGG, menu.cursor.method_7909());
        assertEquals(Optional.empty(), mob());
        menu.cursor = new class_1799(class_1802.STICK);
        // The egg slot refuses the stick, so it stays on the cursor and the slot stays empty.
        menu.method_7593(0, 0, class_1713.field_7790, player);
        assertFalse(menu.field_7761.get(0).method_7681());
        menu.cursor = new class_1799(class_1802.PIG_SPAWN_EGG, 2);
        // From two pig eggs only one enters the slot and one stays on the cursor, and the pig
        // becomes the mob.
        menu.method_7593(0, 0, class_1713.field_7790, player);
        assertEquals(List.of(1, 1), List.of(menu.field_7761.get(0).method_7677().method_7947(), menu.cursor.method_7947()));
        assertEquals(Optional.of("minecraft:pig"), mob());
        // Quick-moving the egg out clears the mob and puts it in menu slot 36; quick-moving it
        // back restores the pig.
        menu.method_7593(0, 0, class_1713.field_7794, player);
        assertEquals(Optional.empty(), mob());
        assertSame(class_1802.PIG_SPAWN_EGG, menu.field_7761.get(36).method_7677().method_7909());
        menu.method_7593(36, 0, class_1713.field_7794, player);
        assertEquals(Optional.of("minecraft:pig"), mob());
        assertFalse(menu.field_7761.get(36).method_7681());
    }

    List<class_1792> breakSpawner(class_1799 tool, float roll) {
        world.random = () -> roll;
        player.method_6122(MAIN, tool);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, POS, world.method_8320(POS), spawner(world));
        return drops();
    }

    @Test
    void breakingSpawnerDropsEggAndFragmentRoll() {
        List<class_1792> egg = List.of(class_1802.ZOMBIE_SPAWN_EGG);
        class_1799 pickaxe = new class_1799(class_1802.DIAMOND_PICKAXE);
        // 0.24 gives a fragment and 0.25 does not, so a pickaxe yields one below 0.25; a stick,
        // enchantment field_9099 or ability field_7477 gives none even at roll 0, and the last
        // loses the egg too.
        assertEquals(List.of(egg.get(0), EasySpawnerControlItems.SPAWNER_FRAGMENT), breakSpawner(pickaxe, 0.24f));
        assertEquals(egg, breakSpawner(pickaxe, 0.25f));
        assertEquals(egg, breakSpawner(new class_1799(class_1802.STICK), 0f));
        pickaxe.method_7978(world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9099), 1);
        assertEquals(egg, breakSpawner(pickaxe, 0f));
        player.method_31549().field_7477 = true;
        assertEquals(List.of(), breakSpawner(new class_1799(class_1802.DIAMOND_PICKAXE), 0f));
    }

    @Test
    void mobDeathDropsEggOnRoll() {
        class_1309 zombie = new class_1309(class_1299.ZOMBIE, world) { };
        // Roll 0.04 drops the zombie's egg and 0.05 does not, so the chance is below 0.05; the
        // check after the loop sees one egg from two deaths.
        for (float roll : new float[] {0.04f, 0.05f}) {
            world.random = () -> roll;
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(zombie, new class_1282());
        }
        assertEquals(List.of(class_1802.ZOMBIE_SPAWN_EGG), drops());
        world.random = () -> 0f;
        // A dying player drops nothing, even at roll 0.
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new class_1282());
        assertEquals(List.of(), drops());
    }
}
