// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos Pos;
    private final boolean Miss;

    public BlockHitResult(BlockPos Pos) {
        this(Pos, false);
    }

    private BlockHitResult(BlockPos Pos, boolean Miss) {
        this.Pos = Pos;
        this.Miss = Miss;
    }

    /** Nothing under the crosshair within reach. */
    public static BlockHitResult miss(BlockPos Pos) {
        return new BlockHitResult(Pos, true);
    }

    public BlockPos m_82425_() {
        return Pos;
    }

    @Override
    public Type m_6662_() {
        return Miss ? Type.MISS : Type.BLOCK;
    }
}
