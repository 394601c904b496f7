// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;

public class Block implements ItemLike {
    private final float DestroyTime;
    private final boolean Liquid;
    /**
     * Each block has this single state here, with no properties, while the host builds a set of
     * states and takes the default from it.
     */
    private final BlockState DefaultState = new BlockState(this);

    public Block(float DestroyTime, boolean Liquid) {
        this.DestroyTime = DestroyTime;
        this.Liquid = Liquid;
    }

    public static Block m_49814_(Item Of) {
        return Of instanceof BlockItem Placing ? Placing.getBlock() : Blocks.f_50016_;
    }

    public BlockState m_49966_() {
        return DefaultState;
    }

    public float m_155943_() {
        return DestroyTime;
    }

    public boolean isLiquid() {
        return Liquid;
    }

    public ItemStack getCloneItemStack(BlockState State, HitResult Target, BlockGetter Level, BlockPos Pos, Player Player) {
        return new ItemStack(this);
    }

    @Override
    public Item m_5456_() {
        return Item.f_41373_.getOrDefault(this, Items.f_41852_);
    }
}
