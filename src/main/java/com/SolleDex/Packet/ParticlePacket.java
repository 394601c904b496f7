/*
 * Spawns ten particles on the client at a position, turned to face the sent pitch and yaw. The id
 * is an item id, or -1 for spit particles. A BlockItem gives block particles from its block's
 * default state, and any other item gives item particles. decode and encode must keep the same
 * field order: an int, three doubles, then two floats.
 */
package com.SolleDex.Packet;

import com.SolleDex.Base.EatenType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ParticlePacket
{
    /**
     * -1 selects Spit; any other value is looked up with Item.m_41445_.
     */
    public int Id;
    public double x;
    public double y;
    public double z;
    /**
     * Pitch and yaw arrive in degrees; handle negates them and converts them to radians.
     */
    public float rotationPitch;
    public float rotationYaw;

    public ParticlePacket(int Id, double x, double y, double z, float rotationPitch, float rotationYaw)
    {
        this.Id = Id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.rotationPitch = rotationPitch;
        this.rotationYaw = rotationYaw;
    }

    public static ParticlePacket decode(FriendlyByteBuf buffer)
    {
        int Id = buffer.readInt();
        double x = buffer.readDouble();
        double y = buffer.readDouble();
        double z = buffer.readDouble();
        float rotationPitch = buffer.readFloat();
        float rotationYaw = buffer.readFloat();
        return new ParticlePacket(Id, x, y, z, rotationPitch, rotationYaw);
    }

    public static void encode(ParticlePacket msg, FriendlyByteBuf buffer)
    {
        buffer.writeInt(msg.Id);
        buffer.writeDouble(msg.x);
        buffer.writeDouble(msg.y);
        buffer.writeDouble(msg.z);
        buffer.writeFloat(msg.rotationPitch);
        buffer.writeFloat(msg.rotationYaw);
    }

    public static void handle(ParticlePacket msg, CustomPayloadEvent.Context ctx)
    {
        ctx.enqueueWork(() ->
        {
            // If no client level is loaded, the packet is dropped.
            ClientLevel World = Minecraft.m_91087_().f_91073_;
            if (World == null) return;
            // Check
            ItemStack Stack = null;
            BlockState State = null;
            EatenType Type;
            switch (msg.Id)
            {
                case -1: Type = EatenType.Spit; break;
                default:
                    Item ToItem = Item.m_41445_(msg.Id);
                    // The BlockItem test alone picks Block. Block.m_49814_ then gives the block
                    // whose default state the particles use, while the Item type uses the item's
                    // default stack.
                    if (ToItem instanceof BlockItem) Type = EatenType.Block;
                    else Type = EatenType.Item;
                    if (Type == EatenType.Item)
                    {
                        Stack = ToItem.m_7968_();
                    }
                    else
                    {
                        Block ToBlock = Block.m_49814_(ToItem);
                        State = ToBlock.m_49966_();
                    }
                    break;
            }
            // Each packet spawns exactly ten particles.
            for (int i = 0; i < 10; i++)
            {
                // Particle Rotate
                Vec3 Speed = new Vec3((World.f_46441_.m_188501_() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
                // Pitch is applied before yaw; Position uses the same order, so speed and offset
                // turn together.
                Speed = Speed.m_82496_(-msg.rotationPitch * ((float)Math.PI / 180F));
                Speed = Speed.m_82524_(-msg.rotationYaw * ((float)Math.PI / 180F));
                // startY falls between -0.9 and -0.3.
                double startY = -World.f_46441_.m_188501_() * 0.6D - 0.3D;
                // Each particle starts 0.6 along local z with x spread ±0.15. It is rotated like
                // the speed, then moved to (x, y, z).
                Vec3 Position = new Vec3((World.f_46441_.m_188501_() - 0.5D) * 0.3D, startY, 0.6D);
                Position = Position.m_82496_(-msg.rotationPitch * ((float)Math.PI / 180F));
                Position = Position.m_82524_(-msg.rotationYaw * ((float)Math.PI / 180F));
                Position = Position.m_82520_(msg.x, msg.y, msg.z);
                // Particle Create
                switch (Type)
                {
                    // Every particle type gets an extra 0.05 of upward speed on top of the rotated
                    // speed.
                    case Item -> World.m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, Stack), Position.f_82479_, Position.f_82480_, Position.f_82481_, Speed.f_82479_, Speed.f_82480_ + 0.05D, Speed.f_82481_);
                    case Block -> World.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, State), Position.f_82479_, Position.f_82480_, Position.f_82481_, Speed.f_82479_, Speed.f_82480_ + 0.05D, Speed.f_82481_);
                    case Spit -> World.m_7106_(ParticleTypes.f_123769_, Position.f_82479_, Position.f_82480_, Position.f_82481_, Speed.f_82479_, Speed.f_82480_ + 0.05D, Speed.f_82481_);
                }
            }
        });
    }
}
