// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.util;

public class Mth {
    public static float m_14089_(float Radians) {
        // Exact here, unlike Minecraft's table lookup.
        return (float) Math.cos(Radians);
    }

    public static float m_14154_(float Value) {
        return Math.abs(Value);
    }
}
