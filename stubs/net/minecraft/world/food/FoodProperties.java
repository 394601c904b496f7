// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

/** Nutrition, saturation modifier, and effects each with the chance that eating gives it. */
public class FoodProperties {
    private final int Nutrition;
    private final float SaturationModifier;
    private final List<Pair<MobEffectInstance, Float>> Effects;

    public FoodProperties(int Nutrition, float SaturationModifier, List<Pair<MobEffectInstance, Float>> Effects) {
        this.Nutrition = Nutrition;
        this.SaturationModifier = SaturationModifier;
        this.Effects = Effects;
    }

    public int m_38744_() {
        return Nutrition;
    }

    public float m_38745_() {
        return SaturationModifier;
    }

    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return Effects;
    }
}
