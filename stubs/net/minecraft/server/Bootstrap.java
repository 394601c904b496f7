// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.server;

import java.util.List;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Blocks;

/** Fills the vanilla registries: loads each class that registers vanilla entries. */
public class Bootstrap {
    public static void bootStrap() {
        for (Class<?> Vanilla : List.of(Blocks.class, Items.class, EntityType.class, MobEffects.class, Potion.class)) {
            try {
                Class.forName(Vanilla.getName(), true, Vanilla.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
