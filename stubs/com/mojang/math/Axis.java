// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252529_ = Radians -> new Quaternionf().rotationX(Radians);
    Axis f_252436_ = Radians -> new Quaternionf().rotationY(Radians);
    Axis f_252403_ = Radians -> new Quaternionf().rotationZ(Radians);

    Quaternionf rotation(float Radians);

    default Quaternionf m_252977_(float Degrees) {
        return rotation(Degrees * ((float) Math.PI / 180F));
    }
}
