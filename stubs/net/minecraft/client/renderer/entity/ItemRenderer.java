// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

/** Keeps each stack it is asked to draw, with the pose it was drawn with. */
public class ItemRenderer {
    public final List<Drawn> Drawn = new ArrayList<>();

    public void m_269128_(ItemStack Stack, ItemDisplayContext Context, int Light, int Overlay, PoseStack Pose, MultiBufferSource Buffers, Level Level, int Seed) {
        // Copies both, so later changes don't alter a record.
        Drawn.add(new Drawn(Stack.m_41777_(), new Matrix4f(Pose.last())));
    }

    public record Drawn(ItemStack Stack, Matrix4f Pose) {
    }
}
