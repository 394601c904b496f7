// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Blocks by position and entities by id; sounds and explosions are kept in order for whoever reads them. */
public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));
    public final RandomSource f_46441_;
    private final ResourceKey<Level> Dimension;
    private final RegistryAccess Access;
    private final Map<BlockPos, BlockState> BlockStates;
    private final Map<Integer, Entity> Entities;
    public final List<Sound> Sounds = new ArrayList<>();
    public final List<Explosion> Explosions = new ArrayList<>();

    protected Level(ResourceKey<Level> Dimension, RegistryAccess Access, RandomSource Random) {
        this.Dimension = Dimension;
        this.Access = Access;
        this.f_46441_ = Random;
        this.BlockStates = new HashMap<>();
        this.Entities = new HashMap<>();
    }

    /** A view of the same world: it shares the blocks and entities of the mirrored level. */
    protected Level(Level Mirror, RandomSource Random) {
        this.Dimension = Mirror.Dimension;
        this.Access = Mirror.Access;
        this.f_46441_ = Random;
        this.BlockStates = Mirror.BlockStates;
        this.Entities = Mirror.Entities;
    }

    public MinecraftServer getServer() {
        return null;
    }

    public RegistryAccess m_9598_() {
        return Access;
    }

    public DamageSources m_269111_() {
        return new DamageSources(Access);
    }

    public ResourceKey<Level> m_46472_() {
        return Dimension;
    }

    public void m_6263_(Player Except, double X, double Y, double Z, SoundEvent Event, SoundSource Source, float Volume, float Pitch) {
        // Only the event and position are recorded; the excepted player, source, volume and pitch
        // are dropped, while the host plays the sound to nearby players.
        Sounds.add(new Sound(Event, X, Y, Z));
    }

    public void m_7106_(ParticleOptions Particle, double X, double Y, double Z, double SpeedX, double SpeedY, double SpeedZ) {
    }

    public Entity m_6815_(int Id) {
        return Entities.get(Id);
    }

    public Collection<Entity> getAllEntities() {
        return new ArrayList<>(Entities.values());
    }

    /**
     * This stub always returns true, and an entity with an id already present replaces the old
     * one; the host can refuse the entity and then returns false.
     */
    public boolean m_7967_(Entity Added) {
        Entities.put(Added.m_19879_(), Added);
        if (Added instanceof EnderDragon Dragon) {
            for (EnderDragonPart Part : Dragon.getSubEntities()) Entities.put(Part.m_19879_(), Part);
        }
        return true;
    }

    public void removeEntity(Entity Removed) {
        Entities.remove(Removed.m_19879_());
        if (Removed instanceof EnderDragon Dragon) {
            for (EnderDragonPart Part : Dragon.getSubEntities()) Entities.remove(Part.m_19879_());
        }
    }

    @Override
    public BlockState m_8055_(BlockPos Pos) {
        return BlockStates.getOrDefault(Pos, Blocks.f_50016_.m_49966_());
    }

    public void setBlock(BlockPos Pos, BlockState State) {
        BlockStates.put(Pos, State);
    }

    /** Turns the block into air; false when it already was. Nothing drops. */
    public boolean m_46961_(BlockPos Pos, boolean Drop) {
        return BlockStates.remove(Pos) != null;
    }

    /**
     * The explosion is only recorded, so no block breaks and no entity is hurt as in the host, and
     * the interaction mode is not kept.
     */
    public void m_254849_(Entity Source, double X, double Y, double Z, float Power, ExplosionInteraction Interaction) {
        Explosions.add(new Explosion(Source, X, Y, Z, Power));
    }

    public enum ExplosionInteraction {
        BLOCK
    }

    public record Sound(SoundEvent Event, double X, double Y, double Z) {
    }

    public record Explosion(Entity Source, double X, double Y, double Z, float Power) {
    }
}
