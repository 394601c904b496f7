// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageSources {
    public static final ResourceKey<DamageType> LIGHTNING_BOLT = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("lightning_bolt"));
    private final RegistryAccess Access;

    public DamageSources(RegistryAccess Access) {
        this.Access = Access;
    }

    public DamageSource m_269548_() {
        return new DamageSource(Access.m_175515_(Registries.f_268580_).m_246971_(LIGHTNING_BOLT), null, null);
    }
}
