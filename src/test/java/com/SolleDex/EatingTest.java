/*
 * Drives whole meals, either by holding eat.key through the host's ticks or by biting directly
 * with Bite and BiteUntil. It checks what each meal yields: particles and hand draws on the
 * client, food, saturation and effects on the player, the held stack shrinking, blocks and
 * creatures removed, and the ids Recorded returns. Several tests lower ConsumeMultiple to cut the
 * bites a meal needs.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.SolleDex.Base.EatenDamageTypes;
import com.SolleDex.Base.EatenType;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class EatingTest extends WorldFixture {
    /**
     * Passed where the target needs no position, as in item and entity bites; block bites pass the
     * block's own position.
     */
    static final BlockPos Origin = new BlockPos(0, 0, 0);
    /**
     * The pig's starting spot, within the player's reach.
     */
    static final Vec3 InFront = new Vec3(0.5, 64, 3.5);

    @Test
    void HeldItemIsEatenBiteByBiteWithTheKey() throws Exception {
        Host.Player.setItemInHand(new ItemStack(Items.GOLD_INGOT, 2));
        Host.Hold("eat.key", true);
        // Stops as soon as one of the two ingots is gone.
        int Drawn = Host.RunUntil(() -> Host.Player.m_21205_().getCount() < 2, 100);
        // Four bites before the last, ten particles of the held item each.
        assertEquals(40, Host.ClientWorld.Particles.size());
        assertTrue(Host.ClientWorld.Particles.stream().allMatch(Made -> Made.Options() instanceof ItemParticleOption Option && Option.Item().m_41720_() == Items.GOLD_INGOT));
        List<ItemRenderer.Drawn> Draws = Minecraft.m_91087_().m_91291_().Drawn;
        // Every hand draw during the meal showed the ingot.
        assertTrue(Drawn > 0 && Draws.stream().allMatch(Draw -> Draw.Stack().m_41720_() == Items.GOLD_INGOT));
        // Read from the client player, which wraps the server one and so sees the shrunk stack.
        assertEquals(1, Host.ClientPlayer.m_21205_().getCount());
        // Up from the starting food level of 6, which the last test shows unchanged when nothing
        // is eaten.
        assertEquals(7, Host.Player.m_36324_().getFoodLevel());
        assertEquals(2, Host.Player.m_21124_(MobEffects.ABSORPTION).m_19564_());
        assertEquals(1, Host.Player.m_21124_(MobEffects.STRENGTH).m_19564_());
        assertEquals(List.of("minecraft:gold_ingot"), Recorded());
        // The finish packet reset the animation.
        assertEquals(0F, KeyModule.Duration);
    }

    @Test
    void HeldFoodGivesItsOwnNutritionAndEffects() throws Exception {
        Host.Player.setItemInHand(new ItemStack(Items.PUFFERFISH, 3));
        // Bites by the pufferfish's item id until one of the three is gone.
        BiteUntil(EatenType.Item, Item.m_41393_(Items.PUFFERFISH), Origin, () -> Host.Player.m_21205_().getCount() < 3);
        assertEquals(2, Host.Player.m_21205_().getCount());
        assertEquals(7, Host.Player.m_36324_().getFoodLevel());
        assertEquals(5.2F, Host.Player.m_36324_().getSaturationLevel(), 1e-5F);
        assertTrue(Host.Player.m_21023_(MobEffects.POISON) && Host.Player.m_21023_(MobEffects.HUNGER));
        assertEquals(List.of("minecraft:pufferfish"), Recorded());
    }

    @Test
    void BlockInFrontIsDestroyedAndRecorded() throws Exception {
        WildlyConfig.ConsumeMultiple = 0.5F;
        int Bites = BiteUntil(EatenType.Block, Item.m_41393_(Items.STONE), Host.StonePos, () -> Host.World.m_8055_(Host.StonePos).m_60795_());
        assertEquals(5, Bites);
        assertEquals(List.of("minecraft:stone"), Recorded());
        assertTrue(Host.ClientWorld.Particles.stream().allMatch(Made -> Made.Options() instanceof BlockParticleOption Option && Option.State().m_60734_() == Blocks.STONE));
    }

    @Test
    void CreatureIsSlowedHurtEveryTenthBiteAndRemovedAtTheLast() throws Exception {
        // The pig's 40 bites times 0.3 gives 12: the nine below, the tenth that hurts, then two
        // more that remove it.
        WildlyConfig.ConsumeMultiple = 0.3F;
        int Pig = Host.Pig.m_19879_();
        for (int Bites = 0; Bites < 9; Bites++) Bite(EatenType.Entity, Pig, Origin);
        assertTrue(Host.Pig.m_21023_(MobEffects.SLOWNESS));
        assertEquals(10F, Host.Pig.m_21223_());
        // The tenth bite takes 1 health, from 10 to 9, and is blamed on the player with the eating
        // damage type.
        Bite(EatenType.Entity, Pig, Origin);
        assertEquals(9F, Host.Pig.m_21223_());
        assertTrue(Host.Pig.getLastDamageSource().is(EatenDamageTypes.Eaten));
        assertSame(Host.Player, Host.Pig.getLastDamageSource().getEntity());
        // The hurting bite records the porkchop, and the last bite records the pig itself.
        assertEquals(List.of("minecraft:porkchop"), Recorded());
        Bite(EatenType.Entity, Pig, Origin);
        Bite(EatenType.Entity, Pig, Origin);
        assertTrue(Host.Pig.isRemoved());
        assertEquals(List.of("minecraft:porkchop", "minecraft:pig"), Recorded());
    }

    @Test
    void EatenPlayerIsKilledAndEatenDragonPartKillsTheDragon() throws Exception {
        // A dragon part's 50 bites at 0.05 give 2.5, and it takes 2, so the fraction is dropped.
        WildlyConfig.ConsumeMultiple = 0.05F;
        ServerPlayer Alex = new ServerPlayer(Host.World, "Alex");
        Alex.m_146884_(InFront);
        Host.World.m_7967_(Alex);
        assertEquals(4, BiteUntil(EatenType.Entity, Alex.m_19879_(), Origin, () -> Alex.m_21223_() <= 0));
        assertTrue(Alex.getLastDamageSource().is(EatenDamageTypes.Eaten));
        assertSame(Host.Player, Alex.getLastDamageSource().getEntity());
        assertEquals(8, Host.Player.m_36324_().getFoodLevel());
        EnderDragon Dragon = EntityType.ENDER_DRAGON.m_20615_(Host.World);
        // Only the part is placed in front. Biting it counts against the whole dragon, whose
        // health ends at 0.
        Dragon.getSubEntities()[0].m_146884_(InFront);
        Host.World.m_7967_(Dragon);
        assertEquals(2, BiteUntil(EatenType.Entity, Dragon.getSubEntities()[0].m_19879_(), Origin, Dragon::isRemoved));
        assertEquals(0F, Dragon.m_21223_());
        assertEquals(20, Host.Player.m_36324_().getFoodLevel());
    }

    @Test
    void OnlyTheHeldItemAndWhatIsInReachAreEaten() throws Exception {
        // Each attempt below breaks one rule, so nothing is eaten or recorded.
        WildlyConfig.ConsumeMultiple = 0.2F;
        Host.Player.setItemInHand(new ItemStack(Items.DIAMOND));
        // The apple's id does not match the held diamond, so the stack stays at 1 and food stays
        // at 6.
        for (int Bites = 0; Bites < 2; Bites++) Bite(EatenType.Item, Item.m_41393_(Items.APPLE), Origin);
        assertEquals(1, Host.Player.m_21205_().getCount());
        assertEquals(6, Host.Player.m_36324_().getFoodLevel());
        // The position is right, but the item id is not the stone's.
        for (int Bites = 0; Bites < 2; Bites++) Bite(EatenType.Block, Item.m_41393_(Items.f_42329_), Host.StonePos);
        // Far is 18 blocks past the stone, out of reach even with the right id.
        BlockPos Far = new BlockPos(0, 64, 20);
        Host.World.setBlock(Far, Blocks.STONE.m_49966_());
        for (int Bites = 0; Bites < 2; Bites++) Bite(EatenType.Block, Item.m_41393_(Items.STONE), Far);
        assertFalse(Host.World.m_8055_(Host.StonePos).m_60795_() || Host.World.m_8055_(Far).m_60795_());
        // Moved that far away, the pig is not even slowed.
        Host.Pig.m_146884_(new Vec3(0.5, 64, 20.5));
        Bite(EatenType.Entity, Host.Pig.m_19879_(), Origin);
        assertFalse(Host.Pig.m_21023_(MobEffects.SLOWNESS));
        assertEquals(List.of(), Recorded());
    }
}
