// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;

public class ModConfigEvent extends Event {
    private final ModConfig Config;

    public ModConfigEvent(ModConfig Config) {
        this.Config = Config;
    }

    public ModConfig getConfig() {
        return Config;
    }
}
