/*
 * Client-side message that either spawns a burst of particles at a given position or sets the
 * eating-animation state that KeyInputHandler reads. encode writes the ten fields in a fixed order
 * and decode reads them back in that same order, so a field added or moved must change both
 * methods together. handle defers its work to the client thread. There, particles selects the
 * mode: true spawns ParticlesCount particles whose kind depends on Switch and Id, and false sets
 * or clears KeyInputHandler's static eating fields.
 */
package com.SolleDex;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class ClientPacketHandler {
    public int Id;//物品注册表ID，为0时使用雪球粒子
    public int ParticlesCount;//粒子数量
    public boolean particles;//是否产生粒子
    public boolean Switch;//粒子模式下true为方块粒子；否则true开始进食，false重置进食状态
    /**
     * Base coordinates for the particles; handle adds EyeHeight to y only.
     */
    public double x,y,z;
    /**
     * Angles are in degrees; handle negates them and multiplies by PI/180 before use.
     */
    public float rotationPitch,rotationYaw,EyeHeight;//粒子发射位置
    public ClientPacketHandler(int Id,int ParticlesCount,boolean particles,boolean Switch,double x,double y,double z,float rotationPitch,float rotationYaw,float EyeHeight){
        this.Id = Id;
        this.ParticlesCount = ParticlesCount;
        this.particles = particles;
        this.Switch = Switch;
        this.x = x;
        this.y = y;
        this.z = z;
        this.rotationPitch = rotationPitch;
        this.rotationYaw = rotationYaw;
        this.EyeHeight = EyeHeight;
    }
    /**
     * Reads two ints, two booleans, three doubles and three floats, exactly as encode writes them;
     * a mismatch would shift every later value.
     */
    public static ClientPacketHandler decode(PacketBuffer buffer){
        int Id = buffer.readInt();
        int ParticlesCount = buffer.readInt();
        boolean particles = buffer.readBoolean();
        boolean Switch = buffer.readBoolean();
        double x = buffer.readDouble();
        double y = buffer.readDouble();
        double z = buffer.readDouble();
        float rotationPitch = buffer.readFloat();
        float rotationYaw = buffer.readFloat();
        float EyeHeight = buffer.readFloat();
        return new ClientPacketHandler(Id, ParticlesCount, particles, Switch, x, y, z, rotationPitch, rotationYaw, EyeHeight);
    }
    public static void encode(ClientPacketHandler msg, PacketBuffer buffer){
        buffer.writeInt(msg.Id);
        buffer.writeInt(msg.ParticlesCount);
        buffer.writeBoolean(msg.particles);
        buffer.writeBoolean(msg.Switch);
        buffer.writeDouble(msg.x);
        buffer.writeDouble(msg.y);
        buffer.writeDouble(msg.z);
        buffer.writeFloat(msg.rotationPitch);
        buffer.writeFloat(msg.rotationYaw);
        buffer.writeFloat(msg.EyeHeight);
    }
    public static void handle(ClientPacketHandler msg, Supplier<NetworkEvent.Context> ctx){
        // enqueueWork runs the body later on the client main thread, where the world and
        // KeyInputHandler's static fields are also used by rendering and ticking.
        ctx.get().enqueueWork(() -> {
            if(msg.particles){
                // The world comes through the client instance, but the emission point comes only
                // from the message fields.
                World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
                for (int i = 0; i < msg.ParticlesCount; i++) {
                    // Per-particle velocity before turning: x in [-0.05, 0.05), y in [0.1, 0.2), z
                    // 0; the two calls below then take the negated pitch and yaw in radians.
                    Vector3d vector3d = new Vector3d(((double)world.field_73012_v.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
                    vector3d = vector3d.func_178789_a(-msg.rotationPitch * ((float)Math.PI / 180F));
                    vector3d = vector3d.func_178785_b(-msg.rotationYaw * ((float)Math.PI / 180F));
                    // d0 lies in (-0.9, -0.3]; for nextFloat 0.5 it is -0.6, giving a spawn offset
                    // below the origin and 0.6 along local z before the same two angle calls.
                    double d0 = (double)(-world.field_73012_v.nextFloat()) * 0.6D - 0.3D;
                    Vector3d vector3d1 = new Vector3d(((double)world.field_73012_v.nextFloat() - 0.5D) * 0.3D, d0, 0.6D);
                    vector3d1 = vector3d1.func_178789_a(-msg.rotationPitch * ((float)Math.PI / 180F));
                    vector3d1 = vector3d1.func_178785_b(-msg.rotationYaw * ((float)Math.PI / 180F));
                    // The offset is moved to the message position, raised by EyeHeight, only after
                    // the angle calls, so the spread stays relative to that point.
                    vector3d1 = vector3d1.func_72441_c(msg.x, msg.y + msg.EyeHeight, msg.z);
                    // Switch true uses the block that item Id maps to. Every branch adds 0.05 to y
                    // after the angle calls, so that lift is in world space.
                    if(msg.Switch){
                        world.func_195594_a(new BlockParticleData(ParticleTypes.field_197611_d,Block.func_149634_a(Item.func_150899_d(msg.Id)).func_176223_P()),
                                vector3d1.field_72450_a, vector3d1.field_72448_b, vector3d1.field_72449_c, vector3d.field_72450_a, vector3d.field_72448_b + 0.05D, vector3d.field_72449_c);
                    }else {
                        // Id 0 skips the item lookup and uses one fixed particle type.
                        if(msg.Id!=0)
                            world.func_195594_a(new ItemParticleData(ParticleTypes.field_197591_B, Item.func_150899_d(msg.Id).func_190903_i()),
                                vector3d1.field_72450_a, vector3d1.field_72448_b, vector3d1.field_72449_c, vector3d.field_72450_a, vector3d.field_72448_b + 0.05D, vector3d.field_72449_c);
                        else
                            world.func_195594_a(ParticleTypes.field_218422_X,
                                    vector3d1.field_72450_a, vector3d1.field_72448_b, vector3d1.field_72449_c, vector3d.field_72450_a, vector3d.field_72448_b + 0.05D, vector3d.field_72449_c);
                    }
                }
            }else{
                // Switch true lets KeyInputHandler's animation start advancing without zeroing its
                // counters, so a repeated true keeps the current animation going.
                if(msg.Switch) KeyInputHandler.IsEat = true;
                else {
                    //重置客户端的进食动画状态
                    KeyInputHandler.FpsTick = 0;
                    KeyInputHandler.FpsShakeTick = 0;
                    KeyInputHandler.ClientTick = 0;
                    KeyInputHandler.ClientShakeTick = 0;
                    KeyInputHandler.ShakeOne = false;
                    KeyInputHandler.IsEat = false;
                }
            }
        });
        // Marked handled at once, even though the queued body may not have run yet.
        ctx.get().setPacketHandled(true);
    }
}
