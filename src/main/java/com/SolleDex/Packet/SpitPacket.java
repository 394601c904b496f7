/*
 * Carries no data: decode returns a new instance and encode writes nothing. handle queues
 * SpitManager.Spit with the sender taken from the context.
 */
package com.SolleDex.Packet;

import com.SolleDex.Manager.SpitManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SpitPacket
{
    public static SpitPacket decode(FriendlyByteBuf buffer) { return new SpitPacket(); }
    public static void encode(SpitPacket msg, FriendlyByteBuf buffer) { }
    public static void handle(SpitPacket Packet, CustomPayloadEvent.Context ctx) { ctx.enqueueWork(() -> { SpitManager.Spit(ctx.getSender()); }); }
}
