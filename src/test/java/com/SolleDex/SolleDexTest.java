/*
 * Checks what loading the mod registers: the creative tab's id, its display items (logo then
 * knife) with the logo as icon, and the five message classes on the network channel in
 * registration order.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.SolleDex.Packet.ClientEatenPacket;
import com.SolleDex.Packet.EatenPacket;
import com.SolleDex.Packet.FinishEatenPacket;
import com.SolleDex.Packet.ParticlePacket;
import com.SolleDex.Packet.SpitPacket;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SolleDexTest extends WorldFixture {
    @Test
    void RegistrationFillsTheTabAndTheChannelHoldsFiveMessages() {
        assertEquals(new ResourceLocation("solledex", "solledex_tab"), SolleDex.ModTab.getId());
        // Each displayed stack is mapped to its item with m_41720_, so the check compares items
        // and their order rather than stacks.
        assertEquals(List.of(SolleDex.LogoItem.get(), SolleDex.KnifeItem.get()),
                SolleDex.ModTab.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        assertEquals(SolleDex.LogoItem.get(), SolleDex.ModTab.get().getIconItem().m_41720_());
        assertEquals(List.of(ParticlePacket.class, EatenPacket.class, SpitPacket.class, ClientEatenPacket.class, FinishEatenPacket.class),
                SolleDex.Network.getMessageTypes());
    }
}
