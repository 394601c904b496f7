// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A creature; its maximum health is given by its type's factory. */
public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> Type, Level Level, float MaxHealth) {
        super(Type, Level, MaxHealth);
    }
}
