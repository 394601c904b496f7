/*
 * Checks the effects EatenManager.ApplyEffect gives for an eaten id and how SpitManager keeps
 * meals. A creeper spawns one trusting ocelot, and a milk bucket clears effects. Gold ore gives a
 * gold ingot into the inventory, or drops it when the inventory is full, plus two effects. A
 * diamond drops a damaged diamond sword. A creature gives food from its health unless an entry
 * names its food.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.SolleDex.Base.CustomEaten;
import com.SolleDex.Base.EatenType;
import com.SolleDex.Manager.EatenManager;
import com.SolleDex.Manager.SpitManager;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class EffectsTest extends WorldFixture {
    void Apply(String Eaten) {
        // Applies to Host.Player directly, with no bite or key involved.
        EatenManager.ApplyEffect(new ResourceLocation(Eaten), Host.Player);
    }

    @Test
    void SpawnEntityAndClearAllEffectAreRead() {
        Apply("minecraft:creeper");
        List<Ocelot> Spawned = Host.World.getAllEntities().stream().filter(Ocelot.class::isInstance).map(Ocelot.class::cast).toList();
        assertEquals(1, Spawned.size());
        assertTrue(Spawned.get(0).isTrusting());
        Host.Player.m_7292_(new MobEffectInstance(MobEffects.LUCK, 100, 0));
        Apply("minecraft:milk_bucket");
        assertTrue(Host.Player.getActiveEffects().isEmpty());
    }

    @Test
    void EntryOfAnUnknownTypeIsSkippedSoAMealIsSpatOnce() {
        // The meal is stored without going through EatenManager, so nothing is recorded. The
        // second spit finds no meal and drops nothing.
        SpitManager.Eat(Host.Player, 1, 0.1F, new ItemStack(Items.PUFFERFISH));
        SpitManager.Spit(Host.Player);
        SpitManager.Spit(Host.Player);
        assertEquals(List.of("1 minecraft:pufferfish"), Dropped());
        assertEquals(List.of(), Recorded());
    }

    @Test
    void GiveItemFillsTheInventoryElseDropsAndDropItemDropsTheTaggedStack() {
        Apply("minecraft:gold_ore");
        assertEquals(Items.GOLD_INGOT, Host.Player.getInventory()[0].m_41720_());
        assertEquals(1, Host.Player.m_21124_(MobEffects.ABSORPTION).m_19564_());
        assertEquals(1, Host.Player.m_21124_(MobEffects.STRENGTH).m_19564_());
        // A full inventory sends the next gold ingot to the ground instead.
        Arrays.fill(Host.Player.getInventory(), new ItemStack(Items.DIAMOND_SWORD));
        Apply("minecraft:gold_ore");
        assertEquals(List.of("1 minecraft:gold_ingot"), Dropped());
        Apply("minecraft:diamond");
        ItemStack Sword = Host.World.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(Found -> ((ItemEntity) Found).getItem())
                .filter(Stack -> Stack.m_41720_() == Items.DIAMOND_SWORD).findFirst().orElseThrow();
        assertEquals(1561, Sword.getTag().getInt("Damage"));
    }

    @Test
    void CreatureGivesHalfItsHealthInFoodUnlessItsEntryNamesIt() throws Exception {
        WildlyConfig.ConsumeMultiple = 0.05F;
        BlockPos Origin = new BlockPos(0, 0, 0);
        // The pig's 10 health gives half, 5, raising food from 6 to 11.
        BiteUntil(EatenType.Entity, Host.Pig.m_19879_(), Origin, Host.Pig::isRemoved);
        assertEquals(11, Host.Player.m_36324_().getFoodLevel());
        // Takes entries in the same id,a,b,c form as the Eaten config key. Here the 3 is the food,
        // so the villager adds 3 for a total of 14.
        CustomEaten.Transform(List.of("minecraft:villager,2,3,1"));
        Mob Villager = EntityType.VILLAGER.m_20615_(Host.World);
        Villager.m_146884_(new Vec3(0.5, 64, 3.5));
        Host.World.m_7967_(Villager);
        BiteUntil(EatenType.Entity, Villager.m_19879_(), Origin, Villager::isRemoved);
        assertEquals(14, Host.Player.m_36324_().getFoodLevel());
    }
}
