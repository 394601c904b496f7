/*
 * Checks the rules under every bite. EatDate keeps a timed cooldown and a bite count per object.
 * EatenManager.GetRequireConsume sets the required bites by type, target and multiplier, with
 * config entries able to override them. The three packets read back what they wrote.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.SolleDex.Base.EatDate;
import com.SolleDex.Base.EatenType;
import com.SolleDex.Manager.EatenManager;
import com.SolleDex.Packet.ClientEatenPacket;
import com.SolleDex.Packet.EatenPacket;
import com.SolleDex.Packet.ParticlePacket;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class RulesTest extends WorldFixture {
    @Test
    void BitesWaitOutTheCooldownAndStartOverOnAnotherObject() throws Exception {
        EatDate Data = new EatDate("Test");
        // Within the cooldown, a repeat and a different object are both refused. After 160 ms the
        // same object counts a second bite.
        assertTrue(Data.Consume("minecraft:bone"));
        assertFalse(Data.Consume("minecraft:bone"));
        assertFalse(Data.Consume("minecraft:apple"));
        Thread.sleep(160);
        assertTrue(Data.Consume("minecraft:bone"));
        assertEquals(2, Data.GetConsume());
        Thread.sleep(160);
        // Switching to another object after the cooldown restarts the count at 1.
        assertTrue(Data.Consume("minecraft:apple"));
        assertEquals(1, Data.GetConsume());
    }

    int Required(EatenType Type, String Key, int Id) {
        return EatenManager.GetRequireConsume(Type, Host.World, new ResourceLocation(Key), Id);
    }

    @Test
    void RequiredBitesFollowHardnessHealthMultiplierAndOverride() {
        int GoldOre = Item.m_41393_(Items.GOLD_ORE);
        assertEquals(10, Required(EatenType.Block, "minecraft:dirt", Item.m_41393_(Items.f_42329_)));
        // The same gold ore id needs 30 bites as a block but 15 as an item.
        assertEquals(30, Required(EatenType.Block, "minecraft:gold_ore", GoldOre));
        assertEquals(15, Required(EatenType.Item, "minecraft:gold_ore", GoldOre));
        assertEquals(5, Required(EatenType.Item, "minecraft:bone", Item.m_41393_(Items.f_42500_)));
        // Among creatures, the pig needs 40, a dragon part 50 and the whole dragon 100.
        assertEquals(40, Required(EatenType.Entity, "minecraft:pig", Host.Pig.m_19879_()));
        EnderDragon Dragon = EntityType.ENDER_DRAGON.m_20615_(Host.World);
        Host.World.m_7967_(Dragon);
        assertEquals(50, Required(EatenType.Entity, "minecraft:ender_dragon", Dragon.getSubEntities()[0].m_19879_()));
        assertEquals(100, Required(EatenType.Entity, "minecraft:ender_dragon", Dragon.m_19879_()));
        // The multiplier scales the count, so 30 times 0.5 gives 15.
        WildlyConfig.ConsumeMultiple = 0.5F;
        assertEquals(15, Required(EatenType.Block, "minecraft:gold_ore", GoldOre));
        assertEquals(50, Required(EatenType.Block, "minecraft:bedrock", Item.m_41393_(Items.BEDROCK)));
    }

    @Test
    void PacketsSurviveEncodeAndDecode() {
        // One buffer carries all three packets, so they must be decoded in the order they were
        // encoded, each read starting where the last one stopped.
        FriendlyByteBuf Buffer = new FriendlyByteBuf(Unpooled.buffer());
        EatenPacket.encode(new EatenPacket(EatenType.Block, 42, new BlockPos(1, -2, 3)), Buffer);
        ParticlePacket.encode(new ParticlePacket(-1, 1.5, 2.5, 3.5, 10F, 20F), Buffer);
        ClientEatenPacket.encode(new ClientEatenPacket("item.minecraft.apple"), Buffer);
        EatenPacket Eaten = EatenPacket.decode(Buffer);
        assertEquals(EatenType.Block, Eaten.GetType());
        assertEquals(42, Eaten.GetId());
        // A negative y survives the round trip.
        assertEquals(new BlockPos(1, -2, 3), Eaten.GetPos());
        ParticlePacket Particle = ParticlePacket.decode(Buffer);
        assertEquals(-1, Particle.Id);
        assertEquals(3.5, Particle.z);
        assertEquals(20F, Particle.rotationYaw);
        assertEquals("item.minecraft.apple", ClientEatenPacket.decode(Buffer).ToId);
    }
}
