/*
 * Server-side helpers that decide whether a resource may be eaten, what eating it costs and what
 * happens afterwards. AllowEat and GetRequireConsume read WildlyConfig and the CustomEaten table.
 * ApplyEffect and RemoveEffect both scan WildlyConfig.EffectList for entries whose first comma
 * field equals the resource id, then act on the rest: ApplyEffect fires each effect type, and
 * RemoveEffect undoes only Potion and Exp entries. The Send methods push packets over
 * SolleDex.Network, either to one player or to those near them, and ApplyEffect uses SendParticle
 * for visual feedback.
 */
package com.SolleDex.Manager;

import com.SolleDex.Base.CustomEaten;
import com.SolleDex.Base.EatenType;
import com.SolleDex.CommonMath;
import com.SolleDex.Effects.EatenEffectType;
import com.SolleDex.Packet.ClientEatenPacket;
import com.SolleDex.Packet.FinishEatenPacket;
import com.SolleDex.Packet.ParticlePacket;
import com.SolleDex.WildlyConfig;
import com.SolleDex.SolleDex;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class EatenManager {

    /**
     * The match is case-insensitive on the full namespace:path string. With EatenListMode false
     * the list denies, so an empty list allows everything. With it true the list allows, so an
     * empty list allows nothing.
     */
    public static boolean AllowEat(ResourceLocation Resource) {
        String ResourceText = Resource.toString();

        if (!WildlyConfig.EatenListMode) {
            for (String Text : WildlyConfig.EatenList) {
                if (Text.equalsIgnoreCase(ResourceText)) return false;
            }
            return true;
        } else {
            for (String Text : WildlyConfig.EatenList) {
                if (Text.equalsIgnoreCase(ResourceText)) return true;
            }
            return false;
        }
    }

    /**
     * A CustomEaten entry for Resource overrides everything below, and ConsumeMultiple is not
     * applied to it.
     */
    public static int GetRequireConsume(EatenType Type, ServerLevel World, ResourceLocation Resource, int Id) {
        // Base cost before per-type scaling. It also stands when World is null, or when the entity
        // found for Id is neither an EnderDragonPart nor a LivingEntity, since null fails both
        // instanceof checks.
        int Consume = 5;

        CustomEaten Result = CustomEaten.Get(Resource);
        if (Result != null) return Result.GetConsume();

        switch (Type) {

            // Id is resolved through Item.m_41445_ and Block.m_49814_. The block's m_155943_ value
            // is truncated to int and clamped to 1..5, so 3.0 gives 5 * 2 * 3 = 30 and any value
            // above 5 gives at most 50.
            case Block -> {
                Block block = Block.m_49814_(Item.m_41445_(Id));
                Consume = Consume * 2 * CommonMath.Clamp((int) block.m_155943_(), 1, 5);
            }
            case Item -> {
                Block block = Block.m_49814_(Item.m_41445_(Id));
                // Same clamp without the doubling, so a value of 3.0 gives 15.
                Consume = Consume * CommonMath.Clamp((int) block.m_155943_(), 1, 5);
            }
            case Entity -> {
                if (World != null) {
                    Entity ToConsume = World.m_6815_(Id);
                    if (ToConsume instanceof EnderDragonPart) Consume = 50;
                    else if (ToConsume instanceof LivingEntity entity) {
                        // Multiplies m_21233_ by 4 and clamps to 1..100, so 20.0 gives 80, 30.0 is
                        // capped at 100, and 0.1 * 4 = 0.4 is raised to 1.
                        Consume = (int) CommonMath.Clamp(entity.m_21233_() * 4.0F, 1.0F, 100.0F);
                    }
                }
            }
        }
        // The multiplier applies to every non-custom path, and the cast truncates, so 30 * 1.5 =
        // 45 and 5 * 0.1 = 0.5 becomes 0.
        return (int) (Consume * WildlyConfig.ConsumeMultiple);
    }

    public static void SendParticle(int id, ServerPlayer player) {
        // The packet's y comes from m_20188_ while the distribution point below uses m_7098_. The
        // two trailing values are the fields f_19860_ and f_19859_, passed unchanged.
        ParticlePacket Packet = new ParticlePacket(id, player.m_20182_().m_7096_(), player.m_20188_(),
                player.m_20182_().m_7094_(), player.f_19860_, player.f_19859_);
        // Forge delivers to players within radius 8 of this point in the player's own dimension.
        PacketDistributor.TargetPoint Point = new PacketDistributor.TargetPoint(player.m_20182_().m_7096_(),
                player.m_20182_().m_7098_(), player.m_20182_().m_7094_(), 8, player.m_20193_().m_46472_());

        SolleDex.Network.send(Packet, PacketDistributor.NEAR.with(Point));
    }

    /**
     * Only the given player receives the id string.
     */
    public static void SendClientPacket(String Id, ServerPlayer player) {
        ClientEatenPacket Packet = new ClientEatenPacket(Id);
        SolleDex.Network.send(Packet, PacketDistributor.PLAYER.with(player));
    }

    public static void SendFinishPacket(ServerPlayer player) {
        FinishEatenPacket Packet = new FinishEatenPacket();
        SolleDex.Network.send(Packet, PacketDistributor.PLAYER.with(player));
    }

    /**
     * SpitManager.Spit calls this to reverse config effects for a spat resource. Entries match by
     * a case-sensitive equals on the first field, unlike AllowEat's case-insensitive list.
     */
    public static void RemoveEffect(ResourceLocation Resource, ServerPlayer Player) {
        List<String> Effect = new ArrayList<>();

        for (String EffectSet : WildlyConfig.EffectList) {

            // Everything after the first comma is kept, so for "mod:food,Potion,mod:fx,200,1" the
            // remainder is "Potion,mod:fx,200,1".
            if (Resource.toString().equals(EffectSet.split(",")[0])) {
                Effect.add(EffectSet.substring(EffectSet.indexOf(",") + 1));
            }
        }

        // Only Potion and Exp are undone. Other types fall through the switch unchanged. An
        // unknown type name yields null and is skipped.
        for (String ToApply : Effect) {
            String[] EffectSets = ToApply.split(",");
            EatenEffectType Type = EatenEffectType.GetByName(EffectSets[0]);
            if (Type == null) continue;

            switch (Type) {
                case Potion -> {
                    MobEffect Potion = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(EffectSets[1]));
                    // The whole effect is removed whatever its duration or amplifier. This
                    // continue moves to the next entry, not just out of the switch.
                    if (Potion == null || !Player.m_21023_(Potion)) continue;
                    Player.m_21195_(Potion);
                }
                case Exp -> {
                    // Passes the negated amount, so an entry Exp,30 passes -30.
                    Player.m_6756_(-Integer.parseInt(EffectSets[1]));
                }
            }
        }
    }

    /**
     * Applies every matching EffectList entry in list order. A malformed number throws
     * NumberFormatException, and ReadNbt throws RuntimeException. Either one propagates out and
     * stops the remaining entries. Each chance check draws a fresh random float.
     */
    public static void ApplyEffect(ResourceLocation Resource, ServerPlayer Player) {
        List<String> Effect = new ArrayList<>();
        ServerLevel World = Player.m_284548_();
        for (String EffectSet : WildlyConfig.EffectList) {

            if (Resource.toString().equals(EffectSet.split(",")[0])) {
                Effect.add(EffectSet.substring(EffectSet.indexOf(",") + 1));
            }
        }

        // For each entry the optional trailing field is a chance in 0..1. When it is present, the
        // effect is skipped if the chance is below a random float. For example, 0.25 fires about a
        // quarter of the time, and leaving the field out always fires. An NBT{...}NBT block is
        // taken out before the split, and an unknown type name is skipped.
        for (String ToApply : Effect) {
            // Nbt is the text between the end of the first NBT marker and the start of the last.
            // For "SpawnEntity,mod:mob,2,0.5NBT{A:1b}NBT" it is {A:1b}. The head before the marker
            // splits into four fields, so Length is 4 and the chance 0.5 at index 3 is checked. A
            // comma before NBT changes nothing, because split drops trailing empty strings.
            String Nbt = ToApply.contains("NBT") ? ToApply.substring(ToApply.indexOf("NBT") + 3, ToApply.lastIndexOf("NBT")) : null;
            String[] EffectSets = (Nbt == null ? ToApply : ToApply.substring(0, ToApply.indexOf("NBT"))).split(",");
            int Length = EffectSets.length;
            EatenEffectType Type = EatenEffectType.GetByName(EffectSets[0]);
            if (Type == null) continue;

            switch (Type) {
                case Potion -> {
                    // Fields are Potion,id,duration,amplifier[,chance], so the chance sits at
                    // index 4.
                    if (Length > 4 && Float.parseFloat(EffectSets[4]) < World.f_46441_.m_188501_()) continue;
                    MobEffect Potion = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(EffectSets[1]));
                    if (Potion == null) continue;
                    int Duration = Integer.parseInt(EffectSets[2]);
                    int Amplifier = Integer.parseInt(EffectSets[3]);

                    // An existing effect is extended rather than replaced: the duration adds the
                    // current instance's m_19557_, and the larger amplifier wins. If the player
                    // holds 100 at amplifier 2 and the entry gives 200 and 1, the result is 300 at
                    // amplifier 2.
                    if (Player.m_21023_(Potion)) {
                        Duration += Player.m_21124_(Potion).m_19557_();
                        if (Player.m_21124_(Potion).m_19564_() > Amplifier) Amplifier = Player.m_21124_(Potion).m_19564_();
                        Player.m_7292_(new MobEffectInstance(Potion, Duration, Amplifier));
                    } else {
                        Player.m_7292_(new MobEffectInstance(Potion, Duration, Amplifier));
                    }
                }
                case Exp -> {
                    // Exp has no chance field. The pitch is ((a - b) * 0.7 + 1) * 2 for two random
                    // floats, so it falls between 0.6 and 3.4.
                    Player.m_6756_(Integer.parseInt(EffectSets[1]));
                    World.m_6263_(null, Player.m_20182_().m_7096_(), Player.m_20182_().m_7098_(),
                            Player.m_20182_().m_7094_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.2F,
                            (((World.f_46441_.m_188501_() - World.f_46441_.m_188501_()) * 0.7F + 1.0F) * 2.0F));
                }
                case SpawnEntity -> {
                    // SpawnEntity fields are id,count[,chance][,NBT]. Each copy is placed at the
                    // player's eye position with the player's look vector as motion.
                    if (Length > 3 && Float.parseFloat(EffectSets[3]) < World.f_46441_.m_188501_()) continue;
                    CompoundTag Tag = Nbt == null ? new CompoundTag() : ReadNbt(Nbt);
                    // The id is written after the NBT is read, so field 1 overwrites any id key
                    // inside the NBT block.
                    Tag.m_128359_("id", EffectSets[1]);
                    // The count is parsed again on every pass. A count of 0 spawns nothing, but
                    // the particle and sound below still run once. A null result from m_20645_ is
                    // skipped.
                    for (int e = 0; e < Integer.parseInt(EffectSets[2]); e++) {
                        Entity entity = EntityType.m_20645_(Tag, World, (spawned) -> {
                            spawned.m_146884_(Player.m_146892_());
                            spawned.m_20256_(Player.m_20154_());
                            return spawned;
                        });
                        if (entity != null) World.m_7967_(entity);
                    }
                    SendParticle(-1, Player);

                    // The pitch is 1 plus (a - b) * 0.2, so it stays between 0.8 and 1.2. The same
                    // formula is used for the Arrow, item and spit sounds.
                    World.m_6263_(null, Player.m_20182_().m_7096_(), Player.m_20182_().m_7098_(),
                            Player.m_20182_().m_7094_(), SoundEvents.f_12098_, SoundSource.PLAYERS, 1.0F, 1.0F + (World.f_46441_.m_188501_() - World.f_46441_.m_188501_()) * 0.2F);
                }
                case Explosion -> {
                    // Fields are Explosion,power[,chance]. The explosion is centred on the
                    // player's position, takes its power from field 1 and uses
                    // ExplosionInteraction.BLOCK.
                    if (Length > 2 && Float.parseFloat(EffectSets[2]) < World.f_46441_.m_188501_()) continue;
                    World.m_254849_(Player, Player.m_20182_().m_7096_(), Player.m_20182_().m_7098_(),
                            Player.m_20182_().m_7094_(), Float.parseFloat(EffectSets[1]), Level.ExplosionInteraction.BLOCK);
                }
                case Arrow -> {
                    // Arrow takes no chance field and ignores any further fields. One arrow starts
                    // at the eye position with the look vector scaled by CommonMath.Random(10.0F).
                    SendParticle(-1, Player);
                    Arrow Arrow = EntityType.f_20548_.m_20615_(World);
                    Arrow.m_146884_(Player.m_146892_());
                    Arrow.m_20256_(Player.m_20154_().m_82490_(CommonMath.Random(10.0F)));
                    World.m_7967_(Arrow);
                    World.m_6263_(null, Player.m_20182_().m_7096_(), Player.m_20182_().m_7098_(),
                            Player.m_20182_().m_7094_(), SoundEvents.f_12098_, SoundSource.PLAYERS, 1.0F, 1.0F + (World.f_46441_.m_188501_() - World.f_46441_.m_188501_()) * 0.2F);
                }
                case Lightning -> {
                    // Fields are Lightning,damage[,chance]. The integer damage goes to the player
                    // through m_6469_ before the bolt is created, so it lands even when the bolt
                    // is null.
                    if (Length > 2 && Float.parseFloat(EffectSets[2]) < World.f_46441_.m_188501_()) continue;
                    Player.m_6469_(World.m_269111_().m_269548_(), Integer.parseInt(EffectSets[1]));
                    LightningBolt Lightning = EntityType.f_20465_.m_20615_(World);
                    if (Lightning != null) {
                        Lightning.m_20219_(Player.m_20182_());
                        Lightning.m_20874_(true);
                        World.m_7967_(Lightning);
                    }
                }
                case GiveItem, DropItem -> {
                    // Item fields are item,count[,chance][,NBT]. GiveItem and DropItem share this
                    // branch.
                    if (Length > 3 && Float.parseFloat(EffectSets[3]) < World.f_46441_.m_188501_()) continue;
                    // The item id is looked up in the Forge item registry, and field 2 gives the
                    // count as an int.
                    ItemStack ItemStack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(EffectSets[1])), Integer.parseInt(EffectSets[2]));
                    // The parsed NBT replaces the stack's tag as a whole.
                    if (Nbt != null) ItemStack.m_41751_(ReadNbt(Nbt));
                    // GiveItem puts the stack into the inventory and drops what does not fit;
                    // DropItem drops it. A drop plays the spit sound, a pickup the pickup sound.
                    boolean Drop = Type == EatenEffectType.DropItem || !Player.m_36356_(ItemStack);

                    World.m_6263_(null, Player.m_20182_().m_7096_(), Player.m_20182_().m_7098_(),
                            Player.m_20182_().m_7094_(), Drop ? SoundEvents.f_12098_ : SoundEvents.f_12019_, SoundSource.PLAYERS, 1.0F,
                            1.0F + (World.f_46441_.m_188501_() - World.f_46441_.m_188501_()) * 0.2F);

                    // For GiveItem, the m_36356_ call inside Drop has already tried the inventory,
                    // and the stack is dropped only when that call returned false.
                    if (Drop) Player.m_36176_(ItemStack, false);
                }
                case ClearAllEffect -> {
                    // ClearAllEffect fields are [chance]. Every effect the player has is removed.
                    if (Length > 1 && Float.parseFloat(EffectSets[1]) < World.f_46441_.m_188501_()) continue;
                    Player.m_21219_();
                }
            }
        }
    }

    /**
     * Parses SNBT text with TagParser. A syntax error is rethrown unchecked, so it ends the
     * ApplyEffect call that asked for it.
     */
    private static CompoundTag ReadNbt(String Text) {
        try {
            return TagParser.m_129359_(Text);
        } catch (CommandSyntaxException e) {
            throw new RuntimeException(e);
        }
    }
}
