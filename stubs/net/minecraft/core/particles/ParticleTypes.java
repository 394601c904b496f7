// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType f_123752_ = new ParticleType();
    public static final ParticleType f_123794_ = new ParticleType();
    public static final SimpleParticleType f_123769_ = new SimpleParticleType();
}
