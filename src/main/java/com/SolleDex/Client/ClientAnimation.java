/*
 * Replaces the first-person hand render with an eating pose while an animation is active. Start
 * arms it for one item id, and Tick disarms it 500 ms later. On each RenderHandEvent, renderItem
 * smooths local progress toward KeyModule.Duration and KeyModule.TickDuration, then draws the held
 * item with the pose. Reset zeroes both the shared KeyModule values and the local progress.
 */
package com.SolleDex.Client;

import static com.SolleDex.SolleDex.MODID;

import com.SolleDex.CommonMath;
import com.SolleDex.KeyModule;
import com.SolleDex.WildlyConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientAnimation {
    /**
     * Smoothed values that carry over between frames and move toward KeyModule's values.
     */
    private static float TickProgress;
    private static float ShakeProgress;
    private static boolean Start;
    private static String StartID;
    private static long StartTime;

    /**
     * Id is compared with the string of the held stack in renderItem.
     */
    public static void Start(String Id) {
        Start = true;
        StartTime = System.currentTimeMillis();
        StartID = Id;
    }

    public static void Tick(){
        // Without repeated calls, Start stays true. Once more than 500 ms have passed since Start,
        // the animation is cleared.
        if (Start && System.currentTimeMillis() - StartTime > 500L) {
            Start = false;
            StartID = "";
        }
    }

    public static void Reset(){
        KeyModule.Duration = 0;
        KeyModule.TickDuration = 0;
        TickProgress = 0;
        ShakeProgress = 0;
    }

    @SubscribeEvent
    public void renderItem(RenderHandEvent event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        // An empty main hand leaves vanilla rendering untouched.
        boolean IsEmpty = player.m_21205_().m_41619_();
        if (!Start || IsEmpty) {
            return;
        }
        // Animates only while the item that started it is still held.
        if (!player.m_21205_().m_41778_().equals(StartID)) {
            return;
        }
        // Nothing is drawn until KeyModule.Duration is positive.
        if (player.m_21205_().m_41619_() || !(KeyModule.Duration > 0.0f)) {
            return;
        }
        // Partial tick over 5, kept within 0.025 to 0.075, is the Lerp factor. For example, 0.25
        // gives 0.05, 0 gives 0.025 and 1 gives 0.075.
        float ClampTick = CommonMath.Clamp(event.getPartialTick() / 5, 0.025F, 0.075F);
        TickProgress = CommonMath.Lerp(ClampTick, TickProgress, KeyModule.Duration);
        ShakeProgress = CommonMath.Lerp(ClampTick, ShakeProgress, KeyModule.TickDuration);
        // true when the held item has no block form
        boolean ItemMode = Block.m_49814_(player.m_21205_().m_41720_()) == Blocks.f_50016_;
        // Cancelling stops the vanilla hand render, so only this pose is drawn.
        event.setCanceled(true);
        PoseStack Matrix = event.getPoseStack();
        // The push here and the pop below keep these transforms from affecting later rendering.
        Matrix.m_85836_();
        // The eat pose is applied before the fixed arm offset.
        applyEatTransform(Matrix, ShakeProgress, TickProgress, ItemMode);
        applyItemArmTransform(Matrix);
        // Renders the held stack with the right-hand first-person context, using the player's
        // entity id plus 4 as the seed.
        Minecraft.m_91087_().m_91291_().m_269128_(player.m_21205_(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, event.getPackedLight(), OverlayTexture.f_118083_, Matrix, event.getMultiBufferSource(), player.m_9236_(), player.m_19879_() + 4);
        Matrix.m_85849_();
    }
    /**
     * Above 0.8 progress, lowers the stack by 0.1 times Tick. Items slide right and down and turn
     * up to 90 degrees about one axis, while blocks slide left and down. For example, an item at
     * Progress 0.5 moves by (0.31, -0.175) and turns 45 degrees.
     */
    public static void applyEatTransform(PoseStack Matrix, float Tick, float Progress, boolean Item) {
        if (Progress > 0.8F) {
            Matrix.m_252880_(0, -0.1F * Tick, 0);
        }
        if (Item) {
            Matrix.m_252880_(0.62F * Progress, -0.35F * Progress, 0);
            Matrix.m_252781_(Axis.f_252436_.m_252977_(90F * Progress));
        } else {
            Matrix.m_252880_(-0.56F * Progress, -0.25F * Progress, 0);
        }
    }
    /**
     * Frame = Debug - Tick + 1 and Phase = Frame / 16. While Phase is below 0.8, adds a bob of
     * |cos(Frame/4 * pi)| * 0.1. Fade = 1 - Phase^27 stays near 1 until Phase nears 1; for
     * example, 0.5^27 is about 7e-9, and at Phase 1 Fade is 0, so the offset and the three
     * rotations vanish.
     */
    public static void EatTransform(PoseStack Matrix, float Tick, float Progress) {
        LocalPlayer Local = Minecraft.m_91087_().f_91074_;
        float Frame = WildlyConfig.Debug - Tick + 1;
        float Phase = Frame / 16f;
        if (Phase < 0.8f) {
            float Bob = Mth.m_14154_(Mth.m_14089_((Frame / 4) * ((float)Math.PI)) * 0.1F);
            Matrix.m_252880_(0, Bob, 0);
        }
        float Fade = 1.0F - (float) Math.pow(Phase, 27.0F);
        Matrix.m_252880_(Fade * 0.6F * 1f, Fade * -0.5F, Fade * 0);
        Matrix.m_252781_(Axis.f_252436_.m_252977_(1f * Fade * 90f));
        Matrix.m_252781_(Axis.f_252529_.m_252977_(Fade * 10f));
        Matrix.m_252781_(Axis.f_252403_.m_252977_(1f * Fade * 30f));
    }
    public static void applyItemArmTransform(PoseStack Matrix) {
        // Fixed offset of 0.56 along x and -0.72 along z, applied after the eat pose.
        Matrix.m_252880_(0.56f, 0, -0.72f);
    }


}
