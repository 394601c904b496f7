/*
 * Applies the eating state sent by the server to KeyInputHandler's static fields, on the client
 * thread.
 */
package com.SolleDex;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class RenderHandler implements IMessageHandler<RenderPacket,IMessage> {
    @Override
    public IMessage onMessage(final RenderPacket message, MessageContext ctx) {
        if(ctx.side== Side.CLIENT)
        {
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    // iseat always follows starteat, while eatenover additionally sets eatime back
                    // to 0.
                    KeyInputHandler.iseat=message.starteat;
                    if(message.eatenover)KeyInputHandler.eatime=0;
                }
            });
        }
        return null;
    }
}
