/*
 * Checks the config switches that gate eating and spitting. Each list denies its ids while its
 * mode flag is false and allows only them once it is true. With IgnoreHunger off, a bite is
 * refused at food 20 and taken at 19. The Item, Block and Entity switches each gate their kind of
 * bite, and with Spit off nothing is spat or recorded. A bite counts as taken when it leaves the
 * player an entry in EatDate.SavedData.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.SolleDex.Base.EatDate;
import com.SolleDex.Base.EatenType;
import com.SolleDex.Manager.EatenManager;
import com.SolleDex.Manager.SpitManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class SwitchesTest extends WorldFixture {
    static final BlockPos Origin = new BlockPos(0, 0, 0);
    static final ResourceLocation Bone = new ResourceLocation("minecraft:bone");
    static final ResourceLocation Apple = new ResourceLocation("minecraft:apple");

    /** Whether one bite is taken; the bite record is cleared before and after. */
    boolean Bites(EatenType Type, int Id, BlockPos Pos) throws InterruptedException {
        // Clearing first means an entry found afterwards comes from this bite alone.
        EatDate.SavedData.clear();
        Bite(Type, Id, Pos);
        boolean Taken = EatDate.SavedData.containsKey(Host.Player.m_6302_());
        EatDate.SavedData.clear();
        return Taken;
    }

    @Test
    void EatenAndSpitListsDenyOrAllowByMode() throws Exception {
        Host.Player.setItemInHand(new ItemStack(Items.f_42500_));
        WildlyConfig.EatenList = List.of("minecraft:bone");
        // The mode starts false, so the list denies: the bone in hand is refused while apple is
        // allowed.
        assertFalse(Bites(EatenType.Item, Item.m_41393_(Items.f_42500_), Origin));
        assertTrue(EatenManager.AllowEat(Apple));
        WildlyConfig.EatenListMode = true;
        assertTrue(EatenManager.AllowEat(Bone));
        assertFalse(EatenManager.AllowEat(Apple));

        WildlyConfig.SpitList = List.of("minecraft:bone");
        // With bone on the spit deny list, eating one leaves no spit record.
        SpitManager.Eat(Host.Player, 1, 1F, new ItemStack(Items.f_42500_));
        assertEquals(List.of(), Recorded());
        assertTrue(SpitManager.AllowSpit(Apple));
        WildlyConfig.SpitListMode = true;
        assertTrue(SpitManager.AllowSpit(Bone));
        assertFalse(SpitManager.AllowSpit(Apple));
    }

    @Test
    void SwitchesAndHungerGateEachKindOfBite() throws Exception {
        Host.Player.setItemInHand(new ItemStack(Items.f_42500_));
        int BoneId = Item.m_41393_(Items.f_42500_);
        WildlyConfig.IgnoreHunger = false;
        Host.Player.m_36324_().setFoodLevel(20);
        assertFalse(Bites(EatenType.Item, BoneId, Origin));
        Host.Player.m_36324_().setFoodLevel(19);
        assertTrue(Bites(EatenType.Item, BoneId, Origin));

        WildlyConfig.Item = false;
        WildlyConfig.Block = false;
        WildlyConfig.Entity = false;
        assertFalse(Bites(EatenType.Item, BoneId, Origin));
        // The block bite uses the stone item's id at the host's stone position.
        assertFalse(Bites(EatenType.Block, Item.m_41393_(Items.STONE), Host.StonePos));
        assertFalse(Bites(EatenType.Entity, Host.Pig.m_19879_(), Origin));
        WildlyConfig.Block = true;
        assertTrue(Bites(EatenType.Block, Item.m_41393_(Items.STONE), Host.StonePos));

        SpitManager.Eat(Host.Player, 1, 1F, new ItemStack(Items.f_42500_));
        WildlyConfig.Spit = false;
        // This spit drops nothing and keeps the bone recorded, and the diamond eaten next is not
        // recorded.
        SpitManager.Spit(Host.Player);
        SpitManager.Eat(Host.Player, 1, 1F, new ItemStack(Items.DIAMOND));
        assertEquals(List.of(), Dropped());
        assertEquals(List.of("minecraft:bone"), Recorded());
    }
}
