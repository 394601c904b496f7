/*
 * Carries no data: decode returns a new instance and encode writes nothing. handle queues
 * ClientAnimation.Reset on the context's work queue.
 */
package com.SolleDex.Packet;

import com.SolleDex.Client.ClientAnimation;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class FinishEatenPacket
{
    public static FinishEatenPacket decode(FriendlyByteBuf buffer) { return new FinishEatenPacket(); }
    public static void encode(FinishEatenPacket msg, FriendlyByteBuf buffer) { }
    public static void handle(FinishEatenPacket msg, CustomPayloadEvent.Context ctx) { ctx.enqueueWork(ClientAnimation::Reset); }
}
