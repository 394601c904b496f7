/*
 * A client asks the server to eat an item, block or entity, given as an EatenType ordinal, a
 * numeric id and a block position. handle first runs checks that can each drop the request: the
 * per-type config switch, the sender, hunger, the held item or reach, and EatenManager permission.
 * It then records one bite in the sender's EatDate and compares the running total with the
 * required count. Only after that is world work queued. A finishing bite plays a sound, resets
 * progress, feeds the player and spits by type, then applies effects and sends the finish packet.
 * Any other bite slows and damages living targets and sends a sound and particles.
 */
package com.SolleDex.Packet;

import com.SolleDex.Base.CustomEaten;
import com.SolleDex.Base.EatDate;
import com.SolleDex.Base.EatenDamageTypes;
import com.SolleDex.Base.EatenType;
import com.SolleDex.CommonMath;
import com.SolleDex.Manager.EatenManager;
import com.SolleDex.Manager.SpitManager;
import com.SolleDex.WildlyConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EatenPacket
{
    /**
     * Kept as the enum ordinal so it travels as a plain int; GetType turns it back through
     * EatenType.GetByIndex.
     */
    public int TypeIndex;
    /**
     * For Item and Block this is an item id, checked against the held stack or the block's item;
     * for Entity it is an entity id looked up in the level.
     */
    public int ObjectID;
    /**
     * Only the Block path reads this, but encode writes it for every type.
     */
    public BlockPos Pos;
    public EatenPacket(EatenType Type, int ID, BlockPos pos) { TypeIndex = Type.ordinal(); ObjectID = ID; Pos = pos; }

    /**
     * Fields are read in the order encode writes them: type int, id int, position.
     */
    public static EatenPacket decode(FriendlyByteBuf buffer)
    {
        int Type = buffer.readInt();
        int Id = buffer.readInt();
        BlockPos Pos = buffer.m_130135_();
        return new EatenPacket(EatenType.GetByIndex(Type), Id, Pos);
    }

    public static void encode(EatenPacket msg, FriendlyByteBuf buffer)
    {
        buffer.writeInt(msg.TypeIndex);
        buffer.writeInt(msg.ObjectID);
        buffer.m_130064_(msg.Pos);
    }

    public EatenType GetType() { return EatenType.GetByIndex(TypeIndex); }
    public int GetId() { return ObjectID; }
    public BlockPos GetPos() { return Pos; }

    /**
     * Gives the item id for the particle packet. Item and Block ids pass through unchanged,
     * entities map to one fixed item, and any other type, such as Spit, maps to another.
     */
    public int GetParticleId()
    {
        switch (GetType())
        {
            case Item -> { return ObjectID; }
            case Block -> { return ObjectID; }
            case Entity -> { return Item.m_41393_(Items.f_42485_); }
        }
        return Item.m_41393_(Items.f_42329_);
    }

    /**
     * Builds the registry key used for permission, bite tracking and custom stats. Block ids are
     * item ids here, so both the Item and Block cases look them up in ForgeRegistries.ITEMS.
     */
    public ResourceLocation GetResourceLocation(ServerLevel world)
    {
        switch (GetType())
        {
            case Item -> { return ForgeRegistries.ITEMS.getKey(Item.m_41445_(GetId())); }
            case Block -> { return ForgeRegistries.ITEMS.getKey(Item.m_41445_(GetId())); }
            case Entity ->
            {
                // Players all share minecraft:player. Dragon parts use the entity type of the
                // LivingEntity in their f_31010_ field. An id with no entity gives
                // minecraft:unknown.
                Entity entity = world.m_6815_(GetId());
                if (entity instanceof ServerPlayer) return new ResourceLocation("minecraft", "player");
                if (entity instanceof EnderDragonPart) return ForgeRegistries.ENTITY_TYPES.getKey(((EnderDragonPart)entity).f_31010_.m_6095_());
                if (entity != null) return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
                return new ResourceLocation("minecraft", "unknown");
            }
        }
        // Reached only for types the switch does not cover.
        return ForgeRegistries.ITEMS.getKey(Items.f_42329_);
    }

    public static void handle(EatenPacket Packet, CustomPayloadEvent.Context Context)
    {
        EatenType Type = Packet.GetType();
        // Check Option
        switch (Type)
        {
            // Each of the three types can be turned off in WildlyConfig; other types skip this
            // check.
            case Item -> { if (!WildlyConfig.Item) return; }
            case Block -> { if (!WildlyConfig.Block) return; }
            case Entity -> { if (!WildlyConfig.Entity) return; }
        }
        // Check Sender And Hunger
        ServerPlayer Sender = Context.getSender();
        // A request with no sending player is ignored.
        if (Sender == null) return;
        // Unless IgnoreHunger is set, m_38721_ on the sender's food data must return true or the
        // bite is dropped.
        if (!WildlyConfig.IgnoreHunger) { if (!Sender.m_36324_().m_38721_()) return; }
        ServerLevel World = Sender.m_284548_();
        // Check Held Item And Reach
        if (Type == EatenType.Item && Packet.GetId() != Item.m_41393_(Sender.m_21205_().m_41720_())) return;
        // The block must be within canReach with 1.5 extra. The item of the block now at Pos must
        // also match the id, so a position whose block has changed is rejected.
        if (Type == EatenType.Block && (!Sender.canReach(Packet.GetPos(), 1.5) || Packet.GetId() != Item.m_41393_(World.m_8055_(Packet.GetPos()).m_60734_().m_5456_()))) return;
        // If no entity has this id, Target is null and the reach check is skipped;
        // GetResourceLocation then returns minecraft:unknown for it.
        Entity Target = Type == EatenType.Entity ? World.m_6815_(Packet.GetId()) : null;
        if (Target != null && !Sender.canReach(Target, 3)) return;
        ResourceLocation Resource = Packet.GetResourceLocation(World);
        // Check Allow
        if (!EatenManager.AllowEat(Resource)) return;
        // Load And Consume
        EatDate Saved = EatDate.GetEatenData(Sender.m_6302_());
        // Consume adds one bite for this resource key. When it refuses, the record is still saved
        // before returning. Otherwise GetConsume is compared with GetRequireConsume to set Finish.
        // Finish is fixed before the work is queued and is not re-evaluated inside it.
        if (!Saved.Consume(Resource.toString())) { Saved.Save(); return; }
        // Require Check
        boolean Finish = Saved.GetConsume() >= EatenManager.GetRequireConsume(Type, World, Resource, Packet.GetId());
        // Handle
        Context.enqueueWork(() ->
        {
            // Handle Finish
            if (Finish)
            {
                // Player Effect
                World.m_6263_(
                        null,
                        Sender.m_20182_().m_7096_(),
                        Sender.m_20182_().m_7098_(),
                        Sender.m_20182_().m_7094_(),
                        SoundEvents.f_12321_,
                        SoundSource.PLAYERS,
                        0.5F,
                        (World.f_46441_.m_188501_() - World.f_46441_.m_188501_()) * 0.2F + 1.0F);
                // Clears progress so the next request for any resource starts counting again.
                Saved.Reset();
                // Stat Calculate
                int Food = 1;
                // Defaults are 1 food and 1.0 stat; a CustomEaten entry for the resource replaces
                // both.
                float Stat = 1.0F;
                CustomEaten Result = CustomEaten.Get(Resource);
                if (Result != null)
                {
                    Food = Result.GetFoodLevel();
                    Stat = Result.GetStat();
                }
                // Exposure Type
                switch (Type)
                {
                    case Item ->
                    {
                        ItemStack hand = Sender.m_21205_();
                        // When m_41472_ is true, the item's own FoodProperties values go to
                        // SpitManager and m_5584_ handles the stack. Food and Stat are zeroed so
                        // the food step below is skipped. The break leaves the switch before the
                        // potion and shrink steps.
                        if (hand.m_41720_().m_41472_())
                        {
                            FoodProperties properties = hand.m_41720_().getFoodProperties(hand, Sender);
                            Food = 0;
                            Stat = 0;
                            // Eat
                            SpitManager.Eat(Sender, properties.m_38744_(), properties.m_38745_(), hand);
                            Sender.m_5584_(World, hand);
                            break;
                        }
                        // Spit
                        SpitManager.Eat(Sender, Food, Stat, hand);
                        // Potion Effect
                        for (MobEffectInstance PotionEffect : PotionUtils.m_43547_(hand))
                        {
                            // Potion effects on the stack merge with any active effect of the same
                            // kind: durations add and the higher amplifier wins. For example, 200
                            // ticks at amplifier 0 over an active 100 ticks at amplifier 1 gives
                            // 300 ticks at amplifier 1.
                            int Duration = PotionEffect.m_19557_();
                            int Amplifier = PotionEffect.m_19564_();
                            if (Sender.m_21023_(PotionEffect.m_19544_()))
                            {
                                Duration += Sender.m_21124_(PotionEffect.m_19544_()).m_19557_();
                                if (Sender.m_21124_(PotionEffect.m_19544_()).m_19564_() > Amplifier) Amplifier = Sender.m_21124_(PotionEffect.m_19544_()).m_19564_();
                            }
                            Sender.m_7292_(new MobEffectInstance(PotionEffect.m_19544_(), Duration, Amplifier));
                        }
                        hand.m_41774_(1);
                    }
                    case Block ->
                    {
                        Block block = World.m_8055_(Packet.GetPos()).m_60734_();
                        // The clone stack of the block's default state is what SpitManager
                        // receives; the block at Pos is then removed with m_46961_.
                        ItemStack item = block.getCloneItemStack(block.m_49966_(), null, World, Packet.GetPos(), Sender);
                        // Spit
                        SpitManager.Eat(Sender, Food, Stat, item);
                        World.m_46961_(Packet.GetPos(), false);
                    }
                    case Entity -> // Eaten Entity
                    {
                        // The entity is looked up again when the queued work runs. If it is gone
                        // by then, nothing is removed, but the food, effect and finish steps below
                        // still run with the current Food.
                        Entity entity = World.m_6815_(Packet.GetId());
                        if (entity == null) break;
                        // Player Damage
                        if (entity instanceof ServerPlayer)
                        {
                            // A player target gives a fixed 2 food. It takes damage equal to its
                            // own m_21223_ value from the eaten damage source, and it is not
                            // removed here.
                            Food = 2;
                            LivingEntity LiveEntity = (LivingEntity)entity;
                            DamageSource PlayerEaten = EatenDamageTypes.GetSource(Sender, LiveEntity);
                            LiveEntity.m_6469_(PlayerEaten, LiveEntity.m_21223_());
                        }
                        else if (entity instanceof EnderDragonPart)
                        {
                            // For a dragon part, the LivingEntity in f_31010_ gets m_6074_. Food
                            // becomes 20 whatever CustomEaten set, and Stat keeps its value.
                            LivingEntity LiveEntity = ((EnderDragonPart)entity).f_31010_;
                            LiveEntity.m_6074_();
                            Food = 20;
                        }
                        // Spit Or Remove
                        else if (entity instanceof LivingEntity LiveEntity)
                        {
                            // Without a CustomEaten entry, food is half of m_21233_, truncated: 20
                            // gives 10 and 7 gives 3.
                            if (Result == null) Food = (int)(LiveEntity.m_21233_() / 2);
                            // Spit
                            SpitManager.Eat(Sender, Food, Stat, LiveEntity);
                            // Removed as DISCARDED once its spit has been produced.
                            LiveEntity.m_142687_(Entity.RemovalReason.DISCARDED);
                        }
                        else entity.m_142687_(Entity.RemovalReason.DISCARDED);
                    }
                }
                // Food Level
                if (Food != 0) Sender.m_36324_().m_38707_(Food, Stat);
                // Effect And Finish
                EatenManager.ApplyEffect(Resource, Sender);
                EatenManager.SendFinishPacket(Sender);
            }
            else
            {
                // Require Consume And Damage
                Entity entity = World.m_6815_(Packet.GetId());
                if (Type == EatenType.Entity)
                {
                    // A LivingEntity is used directly; a dragon part is routed to the LivingEntity
                    // in its f_31010_ field.
                    LivingEntity LiveEntity = null;
                    if (entity instanceof LivingEntity) LiveEntity = (LivingEntity)entity;
                    else if (entity instanceof EnderDragonPart) LiveEntity = ((EnderDragonPart)entity).f_31010_;
                    if (LiveEntity != null)
                    {
                        // Damage per bite is the integer part of m_21233_ divided by 100, clamped
                        // to 1..9999. So 20 gives 1, 350 gives 3 and 2000000 gives 9999.
                        int Damage = CommonMath.Clamp(((int)LiveEntity.m_21233_() / 100), 1, 9999);
                        // Every bite that does not finish on a living target applies 10 ticks at
                        // amplifier 3 of the first effect of the minecraft:slowness potion.
                        LiveEntity.m_7292_(new MobEffectInstance(Potion.m_43489_("minecraft:slowness").m_43488_().get(0).m_19544_(), 10, 3));
                        // Food, sound, damage and drops happen only when m_21223_ is above Damage
                        // and Saved.CanDamage allows it.
                        if (LiveEntity.m_21223_() > Damage && Saved.CanDamage())
                        {
                            // Each damaging bite grants 1 food and 1.0 stat to the eater.
                            Sender.m_36324_().m_38707_(1, 1.0F);
                            World.m_6263_(null,
                                    Sender.m_20182_().m_7096_(),
                                    Sender.m_20182_().m_7098_(),
                                    Sender.m_20182_().m_7094_(),
                                    SoundEvents.f_12321_,
                                    SoundSource.PLAYERS,
                                    0.5F,
                                    (World.f_46441_.m_188501_() - World.f_46441_.m_188501_()) * 0.2F + 1.0F);
                            // Damage
                            DamageSource PlayerEaten = EatenDamageTypes.GetSource(Sender, LiveEntity);
                            LiveEntity.m_6469_(PlayerEaten, Damage);
                            // Spit
                            if (LiveEntity instanceof ServerPlayer) SpitManager.Eat(Sender, 2, 1.0F, CommonMath.RandomPlayerDrop());
                            else SpitManager.Eat(Sender, 2, 1.0F, CommonMath.RandomEntityDrop(LiveEntity));
                        }
                    }
                }
                // Particle
                World.m_6263_(null,
                        Sender.m_20182_().m_7096_(),
                        Sender.m_20182_().m_7098_(),
                        Sender.m_20182_().m_7094_(),
                        SoundEvents.f_11912_,
                        SoundSource.PLAYERS,
                        0.5F,
                        (World.f_46441_.m_188501_() - World.f_46441_.m_188501_()) * 0.2F + 1.0F);
                // Every bite that does not finish, of any type, plays this sound and sends
                // particles for GetParticleId to the sender.
                EatenManager.SendParticle(Packet.GetParticleId(), Sender);
                // Item bites also pass the item's m_5524_ value to the sender through
                // SendClientPacket.
                if (Type == EatenType.Item) EatenManager.SendClientPacket(Item.m_41445_(Packet.GetId()).m_5524_(), Sender);
            }
        });
        // This runs right after the work is queued, on the handling thread, not inside the queued
        // work.
        Saved.Save();
    }
}
