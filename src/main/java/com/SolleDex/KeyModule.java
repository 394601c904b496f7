/*
 * Client-side key handling that registers two key mappings. On each client tick it advances
 * ClientAnimation and, while the eat key is held, drives two animation values and sends eat
 * requests to the server as packets. The eat target is chosen in this order: held stack, looked-at
 * block, looked-at entity, each gated by a WildlyConfig flag. Duration, TickDuration and Negative
 * are static, while EatenTick and SpitTick belong to the instance.
 */
package com.SolleDex;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_R;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_V;

import com.SolleDex.Base.EatenType;
import com.SolleDex.Client.ClientAnimation;
import com.SolleDex.Packet.EatenPacket;
import com.SolleDex.Packet.SpitPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = SolleDex.MODID,bus = Mod.EventBusSubscriber.Bus.MOD,value = Dist.CLIENT)
public class KeyModule
{
    /**
     * Rises by 0.25 per held tick up to 1 and falls by 0.25 per released tick, and each float +=
     * 0.25 narrows the double result back to float.
     */
    public static float Duration;
    public static float TickDuration;
    /**
     * Direction flag for TickDuration: false steps it toward 1 and true steps it toward 0.
     */
    private static boolean Negative;
    public int EatenTick = 0;
    public int SpitTick = 0;
    public static KeyMapping EatKey;
    public static KeyMapping SpitKey;

    @SubscribeEvent
    public static void RegisterKeys(final RegisterKeyMappingsEvent event)
    {
        EatKey = new KeyMapping("eat.key", GLFW_KEY_R,SolleDex.ModName);
        SpitKey = new KeyMapping("spit.key", GLFW_KEY_V,SolleDex.ModName);
        event.register(EatKey);
        event.register(SpitKey);
    }
    @SubscribeEvent
    public void onKey(TickEvent.ClientTickEvent Event)
    {
        ClientAnimation.Tick();
        if (EatKey.m_90857_())
        {
            LocalPlayer Player = Minecraft.m_91087_().f_91074_;
            HitResult Result = Minecraft.m_91087_().f_91077_;
            ClientLevel World = Minecraft.m_91087_().f_91073_;
            if(Player == null || World == null)
                return;
            // Swings TickDuration back and forth between 0 and 1 while the key is held
            TickDuration = CommonMath.Lerp(0.25F,TickDuration,Negative ? 0 : 1);
            // Traced from 0, it goes 0.25, 0.5, 0.75, then 1 flips Negative, then 0.75 down to 0
            // flips it back, so one full swing takes eight held ticks.
            if(TickDuration >= 1 && !Negative  || TickDuration == 0 && Negative)
                Negative = !Negative;
            if (Duration < 1)
                Duration += 0.25;
            // Only send an eat request every fifth tick
            EatenTick++;
            // This early return, like the ones above and below it, also skips the spit check at
            // the end of the method for that tick.
            if(EatenTick < 5)
                return;
            EatenTick = 0;

            EatenType EatType = null;
            int Id = 0;
            // Stays at the origin for item and entity requests, since only a block hit sets a real
            // position.
            BlockPos Pos = new BlockPos(0,0,0);
            // When the stack from m_21205_ fails the m_41619_ test and item eating is enabled, it
            // wins over any crosshair hit, so looking at a block while holding such a stack sends
            // an Item request.
            if(!Player.m_21205_().m_41619_() && WildlyConfig.Item)
            {
                EatType = EatenType.Item;
                Id = Item.m_41393_(Player.m_21205_().m_41720_());
            }
            else if(Result != null)
            {
                if (Result.m_6662_() == HitResult.Type.BLOCK && WildlyConfig.Block && CommonMath.IsNotAirOrLiquid(World.m_8055_(((BlockHitResult)Result).m_82425_())))
                {
                    EatType = EatenType.Block;
                    BlockHitResult RayTrack = (BlockHitResult) Result;
                    // The block is mapped to an item through Item.f_41373_, with Items.f_41852_
                    // used when the block has no entry, and that item's id is sent.
                    Id = Item.m_41393_(Item.f_41373_.getOrDefault(World.m_8055_(RayTrack.m_82425_()).m_60734_(), Items.f_41852_));
                    Pos = RayTrack.m_82425_();
                }
                else if(Result instanceof EntityHitResult && WildlyConfig.Entity && Result.m_6662_() == HitResult.Type.ENTITY)
                {
                    EatType = EatenType.Entity;
                    EntityHitResult RayTrack = (EntityHitResult) Result;
                    Id = RayTrack.m_82443_().m_19879_();
                    // Dragon parts are sent as their parent dragon
                    if(RayTrack.m_82443_() instanceof EnderDragonPart Par)
                        Id = Par.f_31010_.m_19879_();
                }
            }
            if(EatType == null)
                return;
            EatenPacket Packet = new EatenPacket(EatType, Id,Pos);
            SolleDex.Network.send(Packet,PacketDistributor.SERVER.noArg());
        }
        else if(Duration > 0) {
            Duration -= 0.25;
            TickDuration = CommonMath.Lerp(0.25F,TickDuration,0);
        }

        // Spit has a 20 tick cooldown
        if(SpitKey.m_90857_() && SpitTick == 0)
        {
            SpitTick = 20;
            SpitPacket Packet = new SpitPacket();
            SolleDex.Network.send(Packet,PacketDistributor.SERVER.noArg());
        }
        else if(SpitTick != 0)
            SpitTick--;

    }
}
