/*
 * Carries one string id from the server to the client. handle does not call ClientAnimation.Start
 * directly; it queues the call on the context's work queue with that id.
 */
package com.SolleDex.Packet;

import com.SolleDex.Client.ClientAnimation;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ClientEatenPacket
{
    public String ToId;
    /**
     * decode reads the same single string that encode writes, so the two must stay in step.
     */
    public ClientEatenPacket(String Input) { ToId = Input; }
    public static ClientEatenPacket decode(FriendlyByteBuf buffer) { return new ClientEatenPacket(buffer.m_130277_()); }
    public static void encode(ClientEatenPacket msg, FriendlyByteBuf buffer) { buffer.m_130070_(msg.ToId); }
    public static void handle(ClientEatenPacket msg, CustomPayloadEvent.Context ctx) { ctx.enqueueWork(() -> { ClientAnimation.Start(msg.ToId); }); }
}
