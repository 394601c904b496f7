package com.SolleDex.Base;

import static com.SolleDex.SolleDex.MODID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

public class EatenDamageTypes {
    /**
     * Key "solledex:eaten". A damage type with this id must exist in the level's registry.
     */
    public static final ResourceKey<DamageType> Eaten = register("eaten");
    private static ResourceKey<DamageType> register(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(MODID, name));
    }

    public static DamageSource GetSource(LivingEntity Eater, LivingEntity ToDamage) {
        // ToDamage becomes the direct entity and Eater the causing one. The type comes from
        // Eater's level registry.
        return new DamageSource(Eater.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(Eaten), ToDamage, Eater);
    }
}
