/*
 * Eats a pig and then a bone through bite packets, then spits three times to show that spitting
 * undoes meals newest first. The first spit drops the bone back as one stack and takes back its
 * luck, experience, food and saturation. The second brings the pig back with 10 health and empties
 * the spit record. The third, with nothing recorded, plays no sound and drops nothing.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.SolleDex.Base.EatenType;
import com.SolleDex.Packet.SpitPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class SpitTest extends WorldFixture {
    void Spit() {
        SolleDex.Network.send(new SpitPacket(), PacketDistributor.SERVER.noArg());
    }

    @Test
    void SpittingBringsBackTheLastMealAndUndoesIt() throws Exception {
        WildlyConfig.ConsumeMultiple = 0.05F;
        // A bone grants a luck effect and 7 experience, so both can be checked before and after
        // spitting.
        WildlyConfig.EffectList = new ArrayList<>(List.of("minecraft:bone,Potion,minecraft:luck,100,0", "minecraft:bone,Exp,7"));
        BlockPos Origin = new BlockPos(0, 0, 0);
        BiteUntil(EatenType.Entity, Host.Pig.m_19879_(), Origin, Host.Pig::isRemoved);
        WildlyConfig.ConsumeMultiple = 1F;
        Host.Player.setItemInHand(new ItemStack(Items.f_42500_));
        BiteUntil(EatenType.Item, Item.m_41393_(Items.f_42500_), Origin, () -> Host.Player.m_21205_().m_41619_());
        assertTrue(Host.Player.m_21023_(MobEffects.LUCK));
        assertEquals(7, Host.Player.totalExperience);
        // These are read after both meals, so the spit's effect shows as a drop from these values.
        int Food = Host.Player.m_36324_().getFoodLevel();
        float Saturation = Host.Player.m_36324_().getSaturationLevel();

        Spit();
        assertEquals(List.of("1 minecraft:bone"), Dropped());
        assertFalse(Host.Player.m_21023_(MobEffects.LUCK));
        assertEquals(0, Host.Player.totalExperience);
        assertEquals(Food - 3, Host.Player.m_36324_().getFoodLevel());
        assertEquals(Saturation - 6, Host.Player.m_36324_().getSaturationLevel());

        Spit();
        List<Mob> Pigs = Host.World.getAllEntities().stream().filter(Found -> Found.m_6095_() == EntityType.PIG).map(Mob.class::cast).toList();
        assertEquals(1, Pigs.size());
        assertEquals(10F, Pigs.get(0).m_21223_());
        assertEquals(List.of(), Recorded());

        // A spit with an empty record must add no sound and leave only the bone's dropped stack.
        int Sounds = Host.World.Sounds.size();
        Spit();
        assertEquals(Sounds, Host.World.Sounds.size());
        assertEquals(1, Dropped().size());
    }
}
