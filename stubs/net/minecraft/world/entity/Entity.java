// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    private static int NextId;
    protected int Id = NextId++;
    private final EntityType<?> Type;
    private final Level Level;
    private Vec3 Position = new Vec3(0, 0, 0);
    /** Pitch and yaw in degrees. */
    public float f_19860_;
    public float f_19859_;
    private RemovalReason Removed;

    protected Entity(EntityType<?> Type, Level Level) {
        this.Type = Type;
        this.Level = Level;
    }

    public int m_19879_() {
        return Id;
    }

    public EntityType<?> m_6095_() {
        return Type;
    }

    public Level m_9236_() {
        return Level;
    }

    public Level m_20193_() {
        return Level;
    }

    public MinecraftServer m_20194_() {
        return Level.getServer();
    }

    public Vec3 m_20182_() {
        return Position;
    }

    public double m_20188_() {
        // Every entity here has the eye height of 1.62, whereas the game takes the eye height from
        // the entity's type and pose.
        return Position.f_82480_ + 1.62;
    }

    public Vec3 m_146892_() {
        return new Vec3(Position.f_82479_, m_20188_(), Position.f_82481_);
    }

    /** The unit vector the entity looks along, from its pitch and yaw. */
    public Vec3 m_20154_() {
        double Pitch = Math.toRadians(f_19860_);
        double Yaw = Math.toRadians(-f_19859_);
        return new Vec3(Math.sin(Yaw) * Math.cos(Pitch), -Math.sin(Pitch), Math.cos(Yaw) * Math.cos(Pitch));
    }

    public void m_146884_(Vec3 Position) {
        this.Position = Position;
    }

    public void m_20219_(Vec3 Position) {
        this.Position = Position;
    }

    /** The stand-in does not move entities. */
    public void m_20256_(Vec3 DeltaMovement) {
    }

    /** Writes "id" and the entity's own data. */
    public boolean m_20223_(CompoundTag Tag) {
        Tag.m_128359_("id", ForgeRegistries.ENTITY_TYPES.getKey(Type).toString());
        // Always returns true and stores no position, rotation or UUID; the game returns false for
        // a passenger or removed entity.
        addAdditionalSaveData(Tag);
        return true;
    }

    public void load(CompoundTag Tag) {
        readAdditionalSaveData(Tag);
    }

    protected void addAdditionalSaveData(CompoundTag Tag) {
    }

    protected void readAdditionalSaveData(CompoundTag Tag) {
    }

    public void m_142687_(RemovalReason Reason) {
        Removed = Reason;
        Level.removeEntity(this);
    }

    public boolean isRemoved() {
        return Removed != null;
    }

    public boolean m_6469_(DamageSource Source, float Amount) {
        return false;
    }

    public String m_6302_() {
        // The game uses the UUID string here, not the numeric id.
        return String.valueOf(Id);
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
