// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block Owner;

    public BlockState(Block Owner) {
        this.Owner = Owner;
    }

    public Block m_60734_() {
        return Owner;
    }

    /**
     * Only this air counts here; Minecraft also counts cave and void air.
     */
    public boolean m_60795_() {
        return Owner == Blocks.f_50016_;
    }

    public boolean m_278721_() {
        return Owner.isLiquid();
    }
}
