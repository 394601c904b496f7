// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
