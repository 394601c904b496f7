// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla effects that the example and the tests use. */
public class MobEffects {
    public static final MobEffect SLOWNESS = Register("slowness");
    public static final MobEffect LUCK = Register("luck");
    public static final MobEffect ABSORPTION = Register("absorption");
    public static final MobEffect STRENGTH = Register("strength");
    public static final MobEffect POISON = Register("poison");
    public static final MobEffect HUNGER = Register("hunger");

    private static MobEffect Register(String Name) {
        MobEffect Effect = new MobEffect();
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(Name), Effect);
        return Effect;
    }
}
