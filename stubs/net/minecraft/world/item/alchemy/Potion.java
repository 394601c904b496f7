// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potion {
    private static final Map<ResourceLocation, Potion> ByName = new HashMap<>();
    public static final Potion EMPTY = Register("empty");
    public static final Potion SLOWNESS = Register("slowness", new MobEffectInstance(MobEffects.SLOWNESS, 3600, 0));
    public static final Potion STRENGTH = Register("strength", new MobEffectInstance(MobEffects.STRENGTH, 3600, 0));
    private final List<MobEffectInstance> Effects;

    private Potion(List<MobEffectInstance> Effects) {
        this.Effects = Effects;
    }

    private static Potion Register(String Name, MobEffectInstance... Effects) {
        Potion Made = new Potion(List.of(Effects));
        ByName.put(new ResourceLocation(Name), Made);
        return Made;
    }

    /** An unknown name gives the empty potion. */
    public static Potion m_43489_(String Name) {
        return ByName.getOrDefault(new ResourceLocation(Name), EMPTY);
    }

    public List<MobEffectInstance> m_43488_() {
        return Effects;
    }
}
