// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
