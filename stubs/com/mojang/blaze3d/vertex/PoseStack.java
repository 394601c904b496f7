// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> Poses = new ArrayDeque<>();

    public PoseStack() {
        Poses.push(new Matrix4f());
    }

    public void m_85836_() {
        Poses.push(new Matrix4f(Poses.peek()));
    }

    public void m_85849_() {
        Poses.pop();
    }

    public void m_252880_(float X, float Y, float Z) {
        Poses.peek().translate(X, Y, Z);
    }

    public void m_252781_(Quaternionf Rotation) {
        Poses.peek().rotate(Rotation);
    }

    /**
     * The game's last() returns a Pose, not Matrix4f.
     */
    public Matrix4f last() {
        return Poses.peek();
    }
}
