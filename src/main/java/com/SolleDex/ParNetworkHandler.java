/*
 * Draws the item-crack particles the server requests when something is eaten, running only on the
 * client side and on the client thread.
 */
package com.SolleDex;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.Item;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class ParNetworkHandler implements IMessageHandler<ParNetPacket,IMessage> {
    @Override
    public IMessage onMessage(final ParNetPacket message, MessageContext ctx) {
        if(ctx.side== Side.CLIENT)
        {
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    WorldClient word = Minecraft.func_71410_x().field_71441_e;
                    for(int i=0;i<message.particlescount;i++)
                    {
                        // Each particle's velocity starts from the packet's f vector, gets random
                        // offsets in (-1,1) on x and z and in [0,2) on y, and is then scaled by
                        // 0.1; f of (0,0,1) with offsets (0.5,1,-0.2) gives (0.05,0.1,0.08).
                        Vec3d vec = new Vec3d(message.fx, message.fy, message.fz);
                        vec=vec.func_72441_c(word.field_73012_v.nextFloat() - word.field_73012_v.nextFloat(), word.field_73012_v.nextFloat() * 2, word.field_73012_v.nextFloat() - word.field_73012_v.nextFloat());
                        vec = vec.func_186678_a(0.1);
                        // Particles start 1.35 above the sent position and show the item for
                        // eatingid with eatingsubid.
                        word.func_175688_a(EnumParticleTypes.ITEM_CRACK, message.x, message.y + 1.35, message.z, vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, new int[] { Item.func_150891_b(Item.func_150899_d(message.eatingid)), message.eatingsubid });
                    }
                }
            });
        }
        return null;
    }
}
