// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.core.particles;

/** A particle type that needs no options, so it is its own options. */
public class SimpleParticleType extends ParticleType implements ParticleOptions {
}
