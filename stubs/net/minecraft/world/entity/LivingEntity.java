// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity;

import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private final float MaxHealth;
    private float Health;
    private final Map<MobEffect, MobEffectInstance> Effects = new LinkedHashMap<>();
    private DamageSource LastDamageSource;

    protected LivingEntity(EntityType<?> Type, Level Level, float MaxHealth) {
        super(Type, Level);
        this.MaxHealth = MaxHealth;
        this.Health = MaxHealth;
    }

    /**
     * Always empty here; the game reads the entity's main-hand equipment slot.
     */
    public ItemStack m_21205_() {
        return ItemStack.EMPTY;
    }

    public float m_21223_() {
        return Health;
    }

    public float m_21233_() {
        return MaxHealth;
    }

    @Override
    public boolean m_6469_(DamageSource Source, float Amount) {
        // No armour, invulnerability ticks, resistance or events as in the game; health just falls
        // by Amount.
        if (Health <= 0) return false;
        LastDamageSource = Source;
        Health = Math.max(0, Health - Amount);
        if (Health <= 0) die();
        return true;
    }

    public void m_6074_() {
        Health = 0;
        die();
    }

    protected void die() {
        // Removed at once, whereas the game keeps a dying entity for a death animation first.
        m_142687_(RemovalReason.KILLED);
    }

    public DamageSource getLastDamageSource() {
        return LastDamageSource;
    }

    public boolean m_7292_(MobEffectInstance Effect) {
        // Replaces any instance of the same effect, whereas the game merges it with the one
        // already active.
        Effects.put(Effect.m_19544_(), Effect);
        return true;
    }

    public boolean m_21023_(MobEffect Effect) {
        return Effects.containsKey(Effect);
    }

    public MobEffectInstance m_21124_(MobEffect Effect) {
        return Effects.get(Effect);
    }

    public boolean m_21195_(MobEffect Effect) {
        return Effects.remove(Effect) != null;
    }

    public boolean m_21219_() {
        boolean Had = !Effects.isEmpty();
        Effects.clear();
        return Had;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return Effects.values();
    }

    /** Gives each effect of the food with its chance, then takes one from the stack. */
    public ItemStack m_5584_(Level Level, ItemStack Food) {
        if (Food.m_41720_().m_41472_()) {
            for (Pair<MobEffectInstance, Float> Effect : Food.m_41720_().m_41473_().m_38749_()) {
                if (Level.f_46441_.m_188501_() < Effect.getSecond()) m_7292_(new MobEffectInstance(Effect.getFirst()));
            }
            Food.m_41774_(1);
        }
        return Food;
    }

    public ResourceLocation m_5743_() {
        ResourceLocation Key = ForgeRegistries.ENTITY_TYPES.getKey(m_6095_());
        return new ResourceLocation(Key.getNamespace(), "entities/" + Key.getPath());
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag Tag) {
        Tag.putFloat("Health", Health);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag Tag) {
        if (Tag.contains("Health")) Health = Tag.getFloat("Health");
    }
}
