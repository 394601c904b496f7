// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity Target;

    public EntityHitResult(Entity Target) {
        this.Target = Target;
    }

    public Entity m_82443_() {
        return Target;
    }

    @Override
    public Type m_6662_() {
        return Type.ENTITY;
    }
}
