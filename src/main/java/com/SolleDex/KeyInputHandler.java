/*
 * Client-side input and first-person rendering for eating and spitting. Each client tick, onKey
 * reads two registered key bindings. Holding the spit key sends an empty SpitPacketHandler.
 * Holding the eat key gathers the held item, a block hit within 3 units and any targeted entity
 * into an EatenPacketHandler for the server, and both kinds of send share one static delay
 * counter. The static IsEat flag, set through ClientPacketHandler, gates an animation: onKey steps
 * ClientTick and ClientShakeTick by 0.25 per tick, and renderItem moves FpsTick and FpsShakeTick
 * toward them by 0.1 per frame to place the drawn stack.
 */
package com.SolleDex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class KeyInputHandler {
    public KeyBinding EatKey = new KeyBinding("eat.key", 82,"SolleDex");
    public KeyBinding spitKey = new KeyBinding("spit.key", 67,"SolleDex");
    /**
     * Throttle shared by both keys: a send happens only when delay is below 0 and then resets it
     * to 5. A held key therefore sends once every 7 ticks (5, 4, 3, 2, 1, 0, -1, then send).
     */
    public static int delay = 0;
    public static boolean IsEat = false;
    /**
     * ClientTick and ClientShakeTick are per-tick targets in [0, 1], and the Fps pair follows them
     * once per rendered frame; ClientPacketHandler zeroes all four on reset.
     */
    public static float ClientTick=0,ClientShakeTick=0,FpsTick=0,FpsShakeTick=0;
    /**
     * True while the shake is walking back down from 1 to 0.
     */
    public static boolean ShakeOne = false;
    public KeyInputHandler(){
        ClientRegistry.registerKeyBinding(EatKey);
        ClientRegistry.registerKeyBinding(spitKey);
    }
    @SubscribeEvent
    public void renderItem(RenderHandEvent event){
        // Acts only while IsEat is set and the func_184614_ca stack is not empty; cancelling the
        // event stops the normal hand drawing, so the stack is drawn here instead.
        if(IsEat && !Minecraft.func_71410_x().field_71439_g.func_184614_ca().func_190926_b()) {
            event.setCanceled(true);
            // FpsTick climbs 0.1 per frame until it is no longer below ClientTick, so it can
            // overshoot by up to 0.1 (target 0.25 leaves it near 0.3). The shake only moves after
            // that: it rises while ShakeOne is false and falls while it is true.
            if(FpsTick<ClientTick) FpsTick+=0.1F;
            else if(!ShakeOne) {
                if(FpsShakeTick<ClientShakeTick) FpsShakeTick+=0.1;
            }
            else if (FpsShakeTick>ClientShakeTick)
                FpsShakeTick -= 0.1;
            // Stacks whose block lookup is not Blocks.field_150350_a take this path. At FpsTick 1
            // the -0.56 and +0.56 x shifts cancel, and y ends at 0.25 - 0.52 = -0.27, less 0.1 per
            // unit of shake.
            if(Block.func_149634_a(Minecraft.func_71410_x().field_71439_g.func_184614_ca().func_77973_b())!=Blocks.field_150350_a) {
                MatrixStack matrixStack = event.getMatrixStack();
                matrixStack.func_227860_a_();
                matrixStack.func_227861_a_(0, -0.1 * FpsShakeTick, 0);
                matrixStack.func_227861_a_(-0.56F * FpsTick,
                        0.25 * FpsTick, 0);
                matrixStack.func_227861_a_(0.56F, -0.52F , -0.72F);
                Minecraft.func_71410_x().func_175599_af().func_229109_a_(
                        Minecraft.func_71410_x().field_71439_g,
                        Minecraft.func_71410_x().field_71439_g.func_184614_ca(),
                        ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND,
                        false, matrixStack, event.getBuffers(), null, event.getLight(), OverlayTexture.field_229196_a_);
                matrixStack.func_227865_b_();
            }else {
                // Other stacks shift 0.62 per FpsTick unit along x and turn 90 degrees per unit
                // about Vector3f.field_229181_d_; at FpsTick 1 the x shifts total 0.62 + 0.56 =
                // 1.18.
                MatrixStack matrixStack = event.getMatrixStack();
                matrixStack.func_227860_a_();
                matrixStack.func_227861_a_(0, -0.1 * FpsShakeTick, 0);
                matrixStack.func_227861_a_(0.62F * FpsTick, 0, 0);
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90 * FpsTick));
                matrixStack.func_227861_a_(0.56F, -0.52F , -0.72F);
                Minecraft.func_71410_x().func_175599_af().func_229109_a_(
                        Minecraft.func_71410_x().field_71439_g,
                        Minecraft.func_71410_x().field_71439_g.func_184614_ca(),
                        ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND,
                        false, matrixStack, event.getBuffers(), null, event.getLight(), OverlayTexture.field_229196_a_);
                matrixStack.func_227865_b_();
            }
        }
    }
    @SubscribeEvent
    public void onKey(TickEvent.ClientTickEvent event) {
        if(spitKey.func_151470_d()){
            if(delay<0){
                SpitPacketHandler packet = new SpitPacketHandler();
                SolleDex.Network.sendToServer(packet);
                delay = 5;
            }else delay--;
        }
        // The request below is built on every tick the key is held, but the animation only
        // advances once IsEat has been set.
        if (EatKey.func_151470_d()) {
            if(IsEat){
                // ClientTick reaches 1 after four ticks. ClientShakeTick then climbs 0, 0.25 ...
                // 1, ShakeOne turns on, and the next lines walk the shake back to 0. At 0 ShakeOne
                // turns off, so the climb repeats.
                if(ClientTick<1) ClientTick+=0.25f;
                else if(ClientShakeTick<1&&!ShakeOne) ClientShakeTick+=0.25f;
                else {ShakeOne = true;}
                // Runs every tick after the step above: while rising it only keeps ShakeOne false,
                // and while falling it subtracts 0.25.
                if(ShakeOne&&ClientShakeTick>0) ClientShakeTick-=0.25f;
                else ShakeOne = false;
            }
            EatenPacketHandler packet = new EatenPacketHandler();
            ClientPlayerEntity play = Minecraft.func_71410_x().field_71439_g;
            // Item, block and entity fields are filled independently of one another.
            if(!play.func_184614_ca().func_190926_b()) packet.item = Item.func_150891_b(Minecraft.func_71410_x().field_71439_g.func_184614_ca().func_77973_b());
            // A block counts only if the 3-unit trace hits one and cheakBlock accepts its state;
            // the trace is rebuilt for each use here.
            if(play.field_70170_p.func_217299_a(Trace(play)).func_216346_c()== RayTraceResult.Type.BLOCK && cheakBlock(play.field_70170_p.func_180495_p(play.field_70170_p.func_217299_a(Trace(play)).func_216350_a()))){
                // Stores the id of the item mapped from the hit block, or of Items.field_190931_a
                // when the block has no entry.
                packet.block = Item.func_150891_b(Item.field_179220_a.getOrDefault(play.field_70170_p.func_180495_p(play.field_70170_p.func_217299_a(Trace(play)).func_216350_a()).func_177230_c(), Items.field_190931_a));
                packet.blockpos = play.field_70170_p.func_217299_a(Trace(play)).func_216350_a();
            }
            // The entity comes from the client's current hit result, not from the 3-unit trace, so
            // its reach can differ.
            if(Minecraft.func_71410_x().field_71476_x.func_216346_c()==RayTraceResult.Type.ENTITY){
                packet.entity = (((EntityRayTraceResult) Minecraft.func_71410_x().field_71476_x).func_216348_a()).func_145782_y();
            }
            // Returning here skips the delay step, so the counter only runs down while GetType is
            // not None.
            if(packet.GetType()== SolleDex.EatType.None) return;
            if(delay<0){
                SolleDex.Network.sendToServer(packet);
                delay = 5;
            }else delay--;
        }else{
            // Letting go of the eat key resets the whole animation on the client even without a
            // reset packet; delay is left unchanged.
            IsEat = false;
            ShakeOne = false;
            ClientTick=0;ClientShakeTick=0;FpsTick=0;FpsShakeTick=0;
        }
    }
    /**
     * The ray runs from the func_174824_e point to that point plus the func_70676_i vector times
     * 3.0, tests block outlines and ignores fluids.
     */
    public static RayTraceContext Trace(ClientPlayerEntity play){//玩家视线方向的射线追踪配置
        Vector3d vector3d = play.func_174824_e(1.0F);
        Vector3d vector3d1 = play.func_70676_i(1.0F);
        double blockReachDistance = 3.0D;
        Vector3d vector3d2 = vector3d.func_72441_c(vector3d1.field_72450_a * blockReachDistance, vector3d1.field_72448_b * blockReachDistance, vector3d1.field_72449_c * blockReachDistance);
        return new RayTraceContext(vector3d, vector3d2, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, play);
    }
    public static Boolean cheakBlock(BlockState block){//吃这个方块是否允许
        // Rejects states whose material is Material.field_151579_a or reports true from
        // func_76224_d; any other state is allowed.
        if(block.func_185904_a()!=Material.field_151579_a && !block.func_185904_a().func_76224_d()) return true;
        return false;
    }
}
