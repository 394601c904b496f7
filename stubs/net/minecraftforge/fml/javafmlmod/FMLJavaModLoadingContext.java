// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext Instance = new FMLJavaModLoadingContext();
    private final IEventBus ModEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return Instance;
    }

    public IEventBus getModEventBus() {
        return ModEventBus;
    }
}
