/*
 * Drives the eat and spit keys through host ticks. With eat.key held, a bite goes out every fifth
 * tick to the held item, or else the aimed block, or else the aimed creature. spit.key drops the
 * latest meal first, then waits twenty ticks before the next. Bites are counted by the eating
 * sounds the server level played, and targets are read through LastEaten.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.SolleDex.Manager.SpitManager;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class KeyModuleTest extends WorldFixture {
    /** Accepted bites that did not finish a meal each play the eating sound. */
    long Bites() {
        return Host.World.Sounds.stream().filter(Played -> Played.Event() == SoundEvents.f_11912_).count();
    }

    /**
     * Sleeps 160 ms first so the timed cooldown between bites has passed, then runs the five ticks
     * one bite needs and returns what LastEaten gives.
     */
    String FiveTicks() throws InterruptedException {
        Thread.sleep(160);
        for (int Ticks = 0; Ticks < 5; Ticks++) Host.Tick();
        return LastEaten();
    }

    @Test
    void EatKeyBitesEveryFifthTickHeldItemFirstThenBlockThenCreature() throws Exception {
        Host.Player.setItemInHand(new ItemStack(Items.f_42500_));
        Host.Aim(new BlockHitResult(Host.StonePos));
        Host.Hold("eat.key", true);
        // The first bite must come within five ticks of holding the key.
        for (int Ticks = 0; Bites() == 0; Ticks++) {
            assertTrue(Ticks < 5);
            Host.Tick();
        }
        assertEquals("minecraft:bone", LastEaten());
        Thread.sleep(160);
        // Time alone does not open the next bite: four ticks pass without one, and the fifth
        // brings it.
        for (int Ticks = 0; Ticks < 4; Ticks++) Host.Tick();
        assertEquals(1, Bites());
        Host.Tick();
        assertEquals(2, Bites());

        // With nothing held, the aimed stone is next; once the pig is aimed, the creature is next.
        Host.Player.setItemInHand(ItemStack.EMPTY);
        assertEquals("minecraft:stone", FiveTicks());
        Host.Aim(new EntityHitResult(Host.Pig));
        assertEquals("minecraft:pig", FiveTicks());
        EnderDragon Dragon = EntityType.ENDER_DRAGON.m_20615_(Host.World);
        Dragon.m_146884_(new Vec3(0.5, 64, 3.5));
        Host.World.m_7967_(Dragon);
        Host.Aim(new EntityHitResult(Dragon.getSubEntities()[0]));
        // Sent as the dragon, which needs 2 bites here where a part needs 1, and is kept for spitting.
        WildlyConfig.ConsumeMultiple = 0.02F;
        assertEquals("minecraft:ender_dragon", FiveTicks());
        assertFalse(Dragon.isRemoved());
        // The second bite uses up the dragon's two.
        FiveTicks();
        assertTrue(Dragon.isRemoved());
        assertEquals("minecraft:ender_dragon", Recorded().get(Recorded().size() - 1));
    }

    @Test
    void NothingAimedOrWaterAimedSendsNothing() throws Exception {
        Host.Hold("eat.key", true);
        FiveTicks();
        // Aiming at water counts as nothing to bite, like the miss the host starts with.
        Host.World.setBlock(Host.StonePos, Blocks.WATER.m_49966_());
        Host.Aim(new BlockHitResult(Host.StonePos));
        FiveTicks();
        assertEquals(0, Bites());
    }

    @Test
    void SpitKeySpitsThenWaitsTwentyTicks() {
        SpitManager.Eat(Host.Player, 1, 1F, new ItemStack(Items.DIAMOND));
        // The later meal is spat first.
        SpitManager.Eat(Host.Player, 1, 1F, new ItemStack(Items.f_42500_));
        for (int Ticks = 0; Ticks < 20; Ticks++) Host.Tick();
        Host.Hold("spit.key", true);
        Host.Tick();
        assertEquals(List.of("1 minecraft:bone"), Dropped());
        // The key stays held: twenty more ticks drop nothing, and the twenty-first drops the
        // earlier meal.
        for (int Ticks = 0; Ticks < 20; Ticks++) Host.Tick();
        assertEquals(1, Dropped().size());
        Host.Tick();
        assertEquals(List.of("1 minecraft:bone", "1 minecraft:diamond"), Dropped());
    }
}
