/*
 * Checks what the client does with the mod's packets. A ParticlePacket adds ten particles whose
 * kind follows its id. A ClientEatenPacket arms the hand animation only when its id matches the
 * held item, until a FinishEatenPacket resets it. Packets travel through SolleDex.Network to
 * Host.Player, and their effect is read from the client level's particle list, the item renderer's
 * draw list and KeyModule.Duration.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.SolleDex.Packet.ClientEatenPacket;
import com.SolleDex.Packet.FinishEatenPacket;
import com.SolleDex.Packet.ParticlePacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientTest extends WorldFixture {
    void ToClient(Object Packet) {
        SolleDex.Network.send(Packet, PacketDistributor.PLAYER.with(Host.Player));
    }

    List<ParticleOptions> Particles(int Id) {
        // Cleared first so only this packet's particles are returned.
        Host.ClientWorld.Particles.clear();
        ToClient(new ParticlePacket(Id, 0.5, 65.6, 0.5, 0F, 0F));
        return Host.ClientWorld.Particles.stream().map(Made -> Made.Options()).toList();
    }

    @Test
    void ParticlePacketAddsTenParticlesOfItsKind() {
        // An item's id gives item particles, and a block's item id gives block particles of that
        // block. The id -1 falls back to one fixed particle type.
        List<ParticleOptions> Made = Particles(Item.m_41393_(Items.DIAMOND));
        assertEquals(10, Made.size());
        assertTrue(Made.stream().allMatch(Option -> Option instanceof ItemParticleOption Item && Item.Item().m_41720_() == Items.DIAMOND));
        Made = Particles(Item.m_41393_(Items.STONE));
        assertEquals(10, Made.size());
        assertTrue(Made.stream().allMatch(Option -> Option instanceof BlockParticleOption Block && Block.State().m_60734_() == Blocks.STONE));
        Made = Particles(-1);
        assertEquals(10, Made.size());
        assertTrue(Made.stream().allMatch(Option -> Option == ParticleTypes.f_123769_));
    }

    @Test
    void AnimationDrawsTheHeldItemWhileArmedUntilTheFinishPacket() {
        // Held key, but no bite is sent: only the packets below arm the animation.
        WildlyConfig.Item = false;
        Host.Player.setItemInHand(new ItemStack(Items.DIAMOND));
        // The id names the apple while a diamond is held, so the next tick draws nothing.
        ToClient(new ClientEatenPacket(Items.APPLE.m_5524_()));
        Host.Hold("eat.key", true);
        assertFalse(Host.Tick());
        ToClient(new ClientEatenPacket(Items.DIAMOND.m_5524_()));
        assertTrue(Host.Tick());
        // The last draw holds the diamond with a pose other than the identity matrix, so the hand
        // was moved rather than drawn at rest.
        List<ItemRenderer.Drawn> Drawn = Minecraft.m_91087_().m_91291_().Drawn;
        assertEquals(Items.DIAMOND, Drawn.get(Drawn.size() - 1).Stack().m_41720_());
        assertNotEquals(new Matrix4f(), Drawn.get(Drawn.size() - 1).Pose());
        Host.Hold("eat.key", false);
        ToClient(new FinishEatenPacket());
        // The reset happens when the packet arrives, before any tick, and the next tick draws
        // nothing.
        assertEquals(0F, KeyModule.Duration);
        assertFalse(Host.Tick());
    }
}
