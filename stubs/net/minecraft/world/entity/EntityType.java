// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Arrow> f_20548_ = Register("arrow", Arrow::new);
    public static final EntityType<LightningBolt> f_20465_ = Register("lightning_bolt", LightningBolt::new);
    public static final EntityType<Mob> PIG = Register("pig", (Type, Level) -> new Mob(Type, Level, 10F));
    public static final EntityType<Mob> VILLAGER = Register("villager", (Type, Level) -> new Mob(Type, Level, 20F));
    public static final EntityType<Ocelot> OCELOT = Register("ocelot", Ocelot::new);
    public static final EntityType<EnderDragon> ENDER_DRAGON = Register("ender_dragon", EnderDragon::new);
    /** Players and dropped items are made by the host, not from a type. */
    public static final EntityType<Player> PLAYER = Register("player", null);
    /**
     * Makes no entity here, unlike Minecraft, where this type creates one.
     */
    public static final EntityType<ItemEntity> ITEM = Register("item", null);

    private final BiFunction<EntityType<T>, Level, T> Factory;

    private EntityType(BiFunction<EntityType<T>, Level, T> Factory) {
        this.Factory = Factory;
    }

    private static <T extends Entity> EntityType<T> Register(String Name, BiFunction<EntityType<T>, Level, T> Factory) {
        EntityType<T> Type = new EntityType<>(Factory);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(Name), Type);
        return Type;
    }

    public T m_20615_(Level Level) {
        return Factory == null ? null : Factory.apply(this, Level);
    }

    /** Makes the entity that the tag's "id" names, loads the tag into it and hands it on. */
    public static Entity m_20645_(CompoundTag Tag, Level Level, Function<Entity, Entity> Then) {
        EntityType<?> Type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(Tag.getString("id")));
        Entity Made = Type == null ? null : Type.m_20615_(Level);
        if (Made == null) return null;
        // Passengers in the tag are not loaded here, unlike Minecraft.
        Made.load(Tag);
        return Then.apply(Made);
    }
}
