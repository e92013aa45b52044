/*
 * Runs each job once on one world and spawner logic, printing what each step changed; rolls are
 * fixed before every random step, so the output repeats.
 */
package com.obtenex;

import com.obtenex.menu.SpawnerControlMenu;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

/** Does the host's part: loads the mod, then a survival player uses each of its jobs once. */
public class Example {
    public static void main(String[] args) throws Exception {
        Launcher.launch();
        class_3218 world = new class_3218();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, class_2246.field_10260.getDefaultState());
        class_2636 spawner = (class_2636) world.method_8321(pos);
        class_1917 logic = spawner.method_11390();
        logic.method_8274(class_1299.ZOMBIE, world, world.random, pos);
        class_3222 player = new class_3222(world);
        class_1799 key = new class_1799(EasySpawnerControlItems.SPAWNER_KEY);
        player.method_6122(class_1268.field_5808, key);

        Object result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos));
        SpawnerControlMenu menu = (SpawnerControlMenu) player.field_7512;
        System.out.println("Key on the spawner: " + result + ", menu opened on " + menu.getSpawnerPos()
            + ", key damage " + key.method_7919());
        // One press: the delays become 120..480, while count, range and mob stay as they were.
        menu.method_7604(player, 0);
        System.out.println("Speed button: mode " + menu.getSpeedMode() + ", delay " + logic.field_9151 + ".." + logic.field_9150
            + ", count " + logic.field_9149 + ", range " + logic.field_9158 + ", mob " + logic.field_9155.comp_64().method_10558("id"));
        // Takes the zombie egg onto the cursor and clears the mob; the next line replaces the
        // cursor, so that egg is not kept, and placing the pig egg sets minecraft:pig.
        menu.method_7593(0, 0, class_1713.field_7790, player);
        menu.cursor = new class_1799(class_1802.PIG_SPAWN_EGG);
        menu.method_7593(0, 0, class_1713.field_7790, player);
        System.out.println("Pig spawn egg in the slot: mob " + logic.field_9155.comp_64().method_10558("id"));

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.DIAMOND_PICKAXE));
        // 0.1 is under the 0.25 fragment chance the tests show, so the break leaves the spawner's
        // egg and a fragment.
        world.random = () -> 0.1f;
        class_2680 state = world.method_8320(pos);
        // The state is read before the block becomes air, so the listener still gets the spawner's
        // state and block entity.
        world.method_8501(pos, class_2246.AIR.getDefaultState());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, spawner);
        // Only the 0.01 roll is under the 0.05 egg chance, so one zombie egg is added.
        for (float roll : new float[] {0.01f, 0.5f}) {
            world.random = () -> roll;
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(new class_1309(class_1299.ZOMBIE, world) { }, new class_1282());
        }
        System.out.print("Dropped by the broken spawner (roll 0.1) and two dying zombies (rolls 0.01, 0.5):");
        for (class_1297 drop : world.entities) {
            System.out.print(" " + class_7923.field_41178.getId(((class_1542) drop).method_6983().method_7909()));
        }
        System.out.println();
    }
}
