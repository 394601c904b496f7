// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> Type;
    private final Entity Causing;

    /**
     * Direct is dropped here; Minecraft keeps it.
     */
    public DamageSource(Holder<DamageType> Type, Entity Direct, Entity Causing) {
        this.Type = Type;
        this.Causing = Causing;
    }

    public boolean is(ResourceKey<DamageType> Key) {
        return Type.is(Key);
    }

    public Entity getEntity() {
        return Causing;
    }
}
