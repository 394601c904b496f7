// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.level.block;

/** Air, then the vanilla blocks the example and the tests use, by destroy time. */
public class Blocks {
    public static final Block f_50016_ = new Block(0F, false);
    public static final Block DIRT = new Block(0.5F, false);
    public static final Block STONE = new Block(1.5F, false);
    public static final Block BEDROCK = new Block(-1F, false);
    public static final Block GOLD_ORE = new Block(3F, false);
    public static final Block WATER = new Block(100F, true);
}
