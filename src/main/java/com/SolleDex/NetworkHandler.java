/*
 * Handles eat requests on the server. Each accepted packet adds one to a per-player counter. While
 * the counter is below the time computed for the target, the server plays a sound, tells the
 * client for items that eating has started, and spawns particles. Once the time is reached, the
 * counter is reset, a cooldown starts and the target is consumed for food. Config lists are
 * matched through existsinlist, whose comma-separated entries drive the inedible check, extra
 * potion effects, fixed eating times and food values, and world changes run in tasks queued on the
 * server world rather than in the network callback.
 */
package com.SolleDex;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class NetworkHandler implements IMessageHandler<NetPacket, IMessage> {
    /**
     * Tests one comma-separated config entry against the packet's target; path[pathline] must be a
     * namespace:path pair, or an index exception is thrown. With Identifytype true, path[0] names
     * the type, so item,minecraft:apple,40,4,2 with pathline 1 matches only an item whose id
     * resolves to minecraft:apple; with false, the type comes from the packet.
     */
    public boolean existsinlist(NetPacket data, EntityPlayerMP MPlay, String list, int pathline, boolean Identifytype) {
        String[] path = list.split(",");
        String[] getreslocation = path[pathline].split(":");
        ResourceLocation location = new ResourceLocation(getreslocation[0], getreslocation[1]);
        // "all" entries match the held item or the block the player is looking at
        if (path[0].equals("all")) {
            // Gettype results are compared with == here and below, which holds only because
            // Gettype returns string literals.
            if ((data.Gettype() == "item" || data.Gettype() == "block") && (Item.func_150899_d(data.itemid).getRegistryName().equals(location) || ((MPlay.field_70170_p.func_180495_p(MPlay.func_174822_a(3, 1).func_178782_a()).func_177230_c().getRegistryName().equals(location))))) {
                return true;
            }
        }
        else {
            SolleDex.eatingtype type;
            if (Identifytype)
                type = SolleDex.eatingtype.valueOf(path[0]);
            else type = SolleDex.eatingtype.valueOf(data.Gettype());
            switch (type) {
                case item:
                    if (data.Gettype() == "item" && Item.func_150899_d(data.itemid).getRegistryName().equals(location))
                        return true;
                    break;
                case entity:
                    EntityLivingBase entity = (EntityLivingBase) MPlay.field_70170_p.func_73045_a(data.entityid);
                    if (data.Gettype() == "entity") {
                        if (entity instanceof EntityPlayerMP && path[pathline].equals("minecraft:player"))
                            return true;
                        if (!(entity instanceof EntityPlayerMP) && EntityList.func_191301_a(entity).equals(location))
                            return true;
                    }
                    break;
                case block:
                    if (data.Gettype() == "block" && MPlay.field_70170_p.func_180495_p(MPlay.func_174822_a(3, 1).func_178782_a()).func_177230_c().getRegistryName().equals(location))
                        return true;
                    break;
            }
            // A location of minecraft: plus the type, such as minecraft:entity, matches every
            // target of that type.
            if (path[pathline].equals("minecraft:" + data.Gettype())) return true;
        }
        return false;
    }

    /**
     * The check uses a squared distance, so below 36 means closer than 6 blocks; non-living
     * entities are refused.
     */
    private boolean canreachentity(EntityPlayerMP MPlay, int entityid) {
        Entity entity = MPlay.field_70170_p.func_73045_a(entityid);
        return entity instanceof EntityLivingBase && MPlay.func_70068_e(entity) < 36.0D;
    }

    int geteatingtime(String playername) {
        return eatingtime.getOrDefault(playername, 0);
    }

    /**
     * Returns how many accepted packets an eat takes. The base of 10 is scaled by type: for an
     * entity by a quarter of the func_110138_aP value, so 20 gives 50 after the float product is
     * truncated to int; for items and blocks by KeyInputHandler.hardturn of the harvest level or
     * the hardness.
     */
    int gettimebytype(SolleDex.eatingtype type, NetPacket data, EntityPlayerMP MPlay) {
        int needtime = 10;
        switch (type) {
            case item:
                Block blockstate = Block.func_149634_a(Item.func_150899_d(data.itemid));
                needtime *= KeyInputHandler.hardturn(blockstate.getHarvestLevel(blockstate.func_176223_P()) * 2, 10, 1);
                break;
            case entity:
                if (MPlay.field_70170_p.func_73045_a(data.entityid) instanceof EntityLivingBase) {
                    EntityLivingBase entity = (EntityLivingBase) MPlay.field_70170_p.func_73045_a(data.entityid);
                    needtime *= entity.func_110138_aP() / 4f;
                }
                break;
            case block:
                blockstate = MPlay.field_70170_p.func_180495_p(MPlay.func_174822_a(3, 1).func_178782_a()).func_177230_c();
                needtime *= KeyInputHandler.hardturn(blockstate.func_176223_P().func_185887_b(MPlay.field_70170_p, MPlay.func_174822_a(3, 1).func_178782_a()), 10, 0.1f);
                break;
        }
        needtime *= wildlyeatconfig.consumecountmultiple;
        // The first matching eatensetlist entry replaces the whole result with its third field,
        // and the config multiplier no longer applies.
        for (int i = 0; i < wildlyeatconfig.eatensetlist.length; i++) {
            String[] item = wildlyeatconfig.eatensetlist[i].split(",");
            if (existsinlist(data, MPlay, wildlyeatconfig.eatensetlist[i], 1, true)) {
                needtime = Integer.parseInt(item[2]);
                break;
            }
        }
        return needtime;
    }

    /**
     * Both maps are keyed by player name and last as long as the handler; eatingtime counts the
     * packets of the meal in progress, and cooldown holds the millisecond time the last meal
     * finished.
     */
    public HashMap<String, Integer> eatingtime = new HashMap<String, Integer>();
    public HashMap<String, Long> cooldown = new HashMap<String, Long>();

    @Override
    public IMessage onMessage(final NetPacket message, MessageContext ctx) {
        // Each rejection below returns null before the counter is touched.
        if (message.Gettype() == "none") return null;
        if (!wildlyeatconfig.foodedible && message.Gettype() == "item" && Item.func_150899_d(message.itemid) instanceof ItemFood)
            return null;
        final EntityPlayerMP MPlay = ctx.getServerHandler().field_147369_b;
        if (message.Gettype() == "entity" && !canreachentity(MPlay, message.entityid)) return null;
        // An item request is only honored when its id matches the item the player holds.
        if (message.Gettype() == "item" && Item.func_150891_b(MPlay.func_184614_ca().func_77973_b()) != message.itemid) return null;
        // Unless alwaysedible is set, the player's food stats must pass the func_75121_c check.
        if (!wildlyeatconfig.alwaysedible && !MPlay.func_71024_bL().func_75121_c()) return null;
        if(wildlyeatconfig.oninediblelist) {
            for (int i = 0; i < wildlyeatconfig.inediblelist.length; i++) {
                // Inedible entries hold the location at index 0 and take their type from the
                // packet.
                if (existsinlist(message, MPlay, wildlyeatconfig.inediblelist[i], 0, false)) return null;
            }
        }
        // Before any meal, the default of 0 lets the request through; after one, eatencooldown
        // milliseconds must pass.
        if (System.currentTimeMillis() < cooldown.getOrDefault(MPlay.func_70005_c_(), 0l) + wildlyeatconfig.eatencooldown)
            return null;
        final SolleDex.eatingtype type = SolleDex.eatingtype.valueOf(message.Gettype());
        // gettimebytype is recomputed on every packet, so a target whose cost changes mid-meal
        // moves the finish line.
        if (geteatingtime(MPlay.func_70005_c_()) < gettimebytype(type, message, MPlay)) {
            if (message.Gettype().equals("item")) {
                RenderPacket renderpacket = new RenderPacket();
                renderpacket.starteat=true;
                SolleDex.getNetwork().sendTo(renderpacket, MPlay);
            }
            // The pitch is 1 plus 0.2 times the difference of two random floats, so it falls
            // between 0.8 and 1.2.
            ctx.getServerHandler().field_147369_b.func_71121_q().func_184133_a(null,MPlay.func_180425_c(), SoundEvents.field_187537_bA, SoundCategory.PLAYERS, 0.5F, (ctx.getServerHandler().field_147369_b.func_71121_q().field_73012_v.nextFloat() - ctx.getServerHandler().field_147369_b.func_71121_q().field_73012_v.nextFloat()) * 0.2F + 1.0F);

            // The counter is raised before the task is queued, so the next packet already sees the
            // new count.
            eatingtime.put(MPlay.func_70005_c_(), 1 + geteatingtime(MPlay.func_70005_c_()));
            MPlay.func_71121_q().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    // When enabled, each eatentityeffectlist entry of the form
                    // potion,duration,amplifier is applied to the entity being eaten, and then
                    // particles are sent for the target.
                    if (type == SolleDex.eatingtype.entity && wildlyeatconfig.eatentityeffect && MPlay.field_70170_p.func_73045_a(message.entityid) instanceof EntityLivingBase) {
                        EntityLivingBase entity = (EntityLivingBase) MPlay.field_70170_p.func_73045_a(message.entityid);
                        for (int i = 0; i < wildlyeatconfig.eatentityeffectlist.length; i++) {
                            String[] effect = wildlyeatconfig.eatentityeffectlist[i].split(",");
                            entity.func_70690_d(new PotionEffect(Potion.func_180142_b(effect[0]), Integer.parseInt(effect[1]), Integer.parseInt(effect[2]), true, true));
                        }
                    }
                    spawnparsend(MPlay.func_70005_c_(), message.Getitemid(), message.Getsubid(), wildlyeatconfig.particlescount, MPlay, MPlay.field_71093_bK);
                }
            });
        } else {
            RenderPacket renderpacket = new RenderPacket();
            renderpacket.starteat=false;
            renderpacket.eatenover=true;
            SolleDex.getNetwork().sendTo(renderpacket, MPlay);
            ctx.getServerHandler().field_147369_b.func_71121_q().func_184133_a(null,MPlay.func_180425_c(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, (ctx.getServerHandler().field_147369_b.func_71121_q().field_73012_v.nextFloat() - ctx.getServerHandler().field_147369_b.func_71121_q().field_73012_v.nextFloat()) * 0.2F + 1.0F);
            // The counter reset and the cooldown stamp happen immediately, outside the queued
            // task, so further packets are refused until the cooldown ends.
            eatingtime.put(MPlay.func_70005_c_(), 0);
            cooldown.put(MPlay.func_70005_c_(), System.currentTimeMillis());
            MPlay.func_71121_q().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    // Defaults of 1 food and 0 saturation apply unless an eatensetlist entry
                    // overrides them.
                    int foodLevel = 1, foodSaturationLevel = 0;
                    if (wildlyeatconfig.oneateneffectlist)
                        for (int i = 0; i < wildlyeatconfig.eateneffectlist.length; i++) {
                            String[] effect = wildlyeatconfig.eateneffectlist[i].split(",");
                            if (existsinlist(message, MPlay, wildlyeatconfig.eateneffectlist[i], 0, false)) {
                                // Entries read location,potion,duration,amplifier with an optional
                                // fifth chance field; a chance of 0.5 applies the effect when a
                                // random float is at most 0.5, about half the time.
                                if (effect.length <= 4)
                                    MPlay.func_70690_d(new PotionEffect(Potion.func_180142_b(effect[1]), Integer.parseInt(effect[2]), Integer.parseInt(effect[3]), true, true));
                                else if (Float.parseFloat(effect[4]) >= MPlay.func_71121_q().field_73012_v.nextFloat())
                                    MPlay.func_70690_d(new PotionEffect(Potion.func_180142_b(effect[1]), Integer.parseInt(effect[2]), Integer.parseInt(effect[3]), true, true));
                            }
                        }
                    for (int i = 0; i < wildlyeatconfig.eatensetlist.length; i++) {
                        String[] item = wildlyeatconfig.eatensetlist[i].split(",");
                        if (existsinlist(message, MPlay, wildlyeatconfig.eatensetlist[i], 1, true)) {
                            // The fourth and fifth fields of the first matching entry give food
                            // and saturation.
                            foodLevel = Integer.parseInt(item[3]);
                            foodSaturationLevel = Integer.parseInt(item[4]);
                            break;
                        }
                    }
                    switch (type) {
                        case item:
                            if (MPlay.func_184614_ca().func_77973_b() instanceof ItemFood)
                                MPlay.func_71024_bL().func_151686_a((ItemFood) MPlay.func_184614_ca().func_77973_b(), MPlay.func_184614_ca());
                            // Instant potion effects on the held stack act at once; the others are
                            // added as copies.
                            for (PotionEffect potioneffect : PotionUtils.func_185189_a(MPlay.func_184614_ca())) {
                                if (potioneffect.func_188419_a().func_76403_b())
                                    potioneffect.func_188419_a().func_180793_a(MPlay, MPlay, MPlay, potioneffect.func_76458_c(), 1.0D);
                                else MPlay.func_70690_d(new PotionEffect(potioneffect));
                            }
                            // One item is taken from the held stack.
                            MPlay.func_184614_ca().func_190918_g(1);
                            break;
                        case entity:
                            // If the entity is gone, the task returns before any food is added.
                            if (!(MPlay.field_70170_p.func_73045_a(message.entityid) instanceof EntityLivingBase))
                                return;
                            EntityLivingBase entity = (EntityLivingBase) MPlay.field_70170_p.func_73045_a(message.entityid);
                            // The pair 1 and 0 marks that no set entry matched, so food becomes
                            // half the func_110138_aP value, e.g. 20 gives 10, with saturation 1;
                            // an entry giving exactly 1 and 0 is overwritten as well.
                            if (foodLevel == 1 && foodSaturationLevel == 0) {
                                foodLevel = (int) (entity.func_110138_aP() / 2f);
                                foodSaturationLevel = 1;
                            }
                            entity.func_184174_b(false);
                            // Eaten players take twice that value as eat damage; other entities
                            // are removed from the world.
                            if (entity instanceof EntityPlayerMP)
                                entity.func_70097_a(DamageSourceEat.causePlayerDamage(MPlay), entity.func_110138_aP() * 2f);
                            else
                                entity.func_70106_y();
                            break;
                        case block:
                            // The targeted block is destroyed with the drop flag set to false.
                            MPlay.field_70170_p.func_175655_b(MPlay.func_174822_a(3, 1).func_178782_a(), false);
                            break;
                    }
                    MPlay.func_71024_bL().func_75122_a(foodLevel, foodSaturationLevel);
                }
            });
        }
        return null;
    }

    /**
     * Sends a particle packet to every client within 20 blocks of the player in the given
     * dimension. The packet holds the target's item id and sub id, the player's position, and the
     * vector from func_189651_aD.
     */
    public static void spawnparsend(String name, int id,int subid,int particlescount,EntityPlayerMP point, int dimension)
    {
        Vec3d vec = point.func_174791_d();
        ParNetPacket parpacket = new ParNetPacket(name,id,subid,particlescount,vec.field_72450_a, vec.field_72448_b, vec.field_72449_c,
                point.func_189651_aD().field_72450_a,point.func_189651_aD().field_72448_b,point.func_189651_aD().field_72449_c);
        NetworkRegistry.TargetPoint spawnpoint = new NetworkRegistry.TargetPoint(dimension, vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 20);
        SolleDex.getNetwork().sendToAllAround(parpacket, spawnpoint);
    }
}
