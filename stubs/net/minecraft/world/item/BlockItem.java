// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block Placed;

    public BlockItem(Block Placed, Properties Settings) {
        super(Settings);
        this.Placed = Placed;
        f_41373_.put(Placed, this);
    }

    public Block getBlock() {
        return Placed;
    }
}
