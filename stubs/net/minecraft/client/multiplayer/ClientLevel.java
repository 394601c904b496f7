// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

/** The client's view of a server level; it keeps the particles added to it. */
public class ClientLevel extends Level {
    public final List<Particle> Particles = new ArrayList<>();

    public ClientLevel(ServerLevel Mirror) {
        super(Mirror, RandomSource.create());
    }

    /**
     * Only records the particle; nothing is spawned or ticked.
     */
    @Override
    public void m_7106_(ParticleOptions Particle, double X, double Y, double Z, double SpeedX, double SpeedY, double SpeedZ) {
        Particles.add(new Particle(Particle, X, Y, Z, SpeedX, SpeedY, SpeedZ));
    }

    public record Particle(ParticleOptions Options, double X, double Y, double Z, double SpeedX, double SpeedY, double SpeedZ) {
    }
}
