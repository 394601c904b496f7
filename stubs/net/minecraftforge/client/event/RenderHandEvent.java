// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Posted each frame before the hand is drawn; canceling it keeps the host from drawing the hand. */
@Cancelable
public class RenderHandEvent extends Event {
    private final PoseStack Pose;
    private final MultiBufferSource Buffers;
    private final int PackedLight;
    private final float PartialTick;

    public RenderHandEvent(PoseStack Pose, MultiBufferSource Buffers, int PackedLight, float PartialTick) {
        this.Pose = Pose;
        this.Buffers = Buffers;
        this.PackedLight = PackedLight;
        this.PartialTick = PartialTick;
    }

    public PoseStack getPoseStack() {
        return Pose;
    }

    public MultiBufferSource getMultiBufferSource() {
        return Buffers;
    }

    public int getPackedLight() {
        return PackedLight;
    }

    public float getPartialTick() {
        return PartialTick;
    }
}
