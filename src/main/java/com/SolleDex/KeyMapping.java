/*
 * Creates the eat and spit key bindings when Forge fires its key-mapping registration event on the
 * client. It stores them in KeyInputHandler's static fields, registers them, and then sets the
 * handler's Init flag.
 */
package com.SolleDex;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Subscribes the class to the mod event bus, and only on the client dist, where the key-mapping
 * registration event is fired.
 */
@Mod.EventBusSubscriber(modid = "solledex", bus =  Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyMapping {
    /**
     * 注册按键
     */
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event){
        // Default bindings are R to eat and C to spit under the SolleDex category.
        KeyInputHandler.EatKey = new net.minecraft.client.KeyMapping("eat.key", GLFW.GLFW_KEY_R, "SolleDex");
        KeyInputHandler.SpitKey = new net.minecraft.client.KeyMapping("spit.key", GLFW.GLFW_KEY_C, "SolleDex");
        event.register(KeyInputHandler.EatKey);
        event.register(KeyInputHandler.SpitKey);
        // Set last, after both mappings are assigned and registered, so a true Init means EatKey
        // and SpitKey are non-null.
        KeyInputHandler.Init = true;
    }

    /**
     * 注册按键
     */
    @SubscribeEvent
    public void Register(RegisterKeyMappingsEvent event) {
        KeyInputHandler.EatKey = new net.minecraft.client.KeyMapping("eat.key", GLFW.GLFW_KEY_R, "SolleDex");
        KeyInputHandler.SpitKey = new net.minecraft.client.KeyMapping("spit.key", GLFW.GLFW_KEY_C, "SolleDex");
        event.register(KeyInputHandler.EatKey);
        event.register(KeyInputHandler.SpitKey);
        KeyInputHandler.Init = true;
    }
}
