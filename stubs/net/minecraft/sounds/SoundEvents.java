// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12321_ = new SoundEvent(new ResourceLocation("entity.player.burp"));
    public static final SoundEvent f_11912_ = new SoundEvent(new ResourceLocation("entity.generic.eat"));
    public static final SoundEvent f_12098_ = new SoundEvent(new ResourceLocation("entity.llama.spit"));
    public static final SoundEvent f_12019_ = new SoundEvent(new ResourceLocation("entity.item.pickup"));
    public static final SoundEvent f_11871_ = new SoundEvent(new ResourceLocation("entity.experience_orb.pickup"));
}
