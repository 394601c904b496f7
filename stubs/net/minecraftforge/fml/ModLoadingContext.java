// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext Instance = new ModLoadingContext();
    private final List<ModConfig> Configs = new ArrayList<>();

    public static ModLoadingContext get() {
        return Instance;
    }

    public void registerConfig(ModConfig.Type Type, ForgeConfigSpec Spec) {
        // Only listed here; Forge also ties the spec to its file.
        Configs.add(new ModConfig(Type, Spec));
    }

    public List<ModConfig> getConfigs() {
        return Configs;
    }
}
