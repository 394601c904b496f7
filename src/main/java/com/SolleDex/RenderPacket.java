/*
 * Carries two flags from server to client, starteat and eatenover for a finished meal, read in the
 * same order they are written.
 */
package com.SolleDex;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class RenderPacket implements IMessage {
    boolean starteat,eatenover;

    @Override
    public void fromBytes(ByteBuf buf) {
        starteat = buf.readBoolean();
        eatenover=buf.readBoolean();
    }


    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(starteat);
        buf.writeBoolean(eatenover);
    }
}
