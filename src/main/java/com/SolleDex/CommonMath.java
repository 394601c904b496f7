/*
 * Static helpers shared by the mod: bounded random numbers, clamping, stepping a value toward a
 * target, and picking one random item stack, either from a fixed pair or from an entity's loot
 * table.
 */
package com.SolleDex;

import java.util.List;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class CommonMath
{
    public static final Random Rand = new Random();

    public static Boolean IsNotAirOrLiquid(final BlockState Block)
    {
        return !Block.m_60795_() && !Block.m_278721_();
    }
    /**
     * Builds a new Random on each call instead of using Rand, and Max must be positive or nextInt
     * throws.
     */
    public static int Random(int Max)
    {
        return new Random().nextInt(Max);
    }
    public static float Random(float Max)
    {
        return new Random().nextFloat(Max);
    }
    /**
     * Max is tested first, so when Min is above Max a value over Max still gives Max and any other
     * value gives Min, e.g. Clamp(1,10,3) gives 10.
     */
    public static int Clamp(int Value,int Min,int Max)
    {
        return Value > Max ? Max : Math.max(Value,Min);
    }
    public static float  Clamp(float Value,float Min,float Max)
    {
        return Value > Max ? Max : Math.max(Value,Min);
    }

    // Steps Start towards End by Value without overshooting End
    public static float Lerp(float Value,float Start,float End)
    {
        float Original = Start;
        // When Start equals End this branch is taken, and any positive step then goes past End, so
        // End is returned unchanged.
        boolean NegativeMode = Start >= End;
        if(NegativeMode) {
            Original -= Value;
            if(Original < End)
                return End;
        }
        else {
            Original += Value;
            if(Original > End)
                return End;
        }
        return Original;
    }

    public static ItemStack RandomPlayerDrop()
    {
        if(Rand.nextBoolean())
            return new ItemStack(Items.f_42485_,1);
        else
            return new ItemStack(Items.f_42500_,1);
    }

    public static ItemStack RandomEntityDrop(LivingEntity Live)
    {
        // The cast throws ClassCastException unless the entity's level is a ServerLevel, so this
        // can only run on the server side.
        ServerLevel World = (ServerLevel)Live.m_9236_();
        LootTable Table = Live.m_20194_().m_278653_().m_278676_(Live.m_5743_());
        LootParams.Builder ParamsBuilder = new LootParams.Builder(World);
        List<ItemStack> Drops = Table.m_287195_(ParamsBuilder.m_287235_(LootContextParamSet.m_165477_().m_81405_()));
        // Stacks matching m_41619_ are dropped, and null is returned when none are left, so
        // Drops.size() is at least one and the bound passed to nextInt stays positive.
        Drops.removeIf(ItemStack::m_41619_);
        if(Drops.isEmpty())
            return null;
        return Drops.get(Random(Drops.size()));
    }
}
