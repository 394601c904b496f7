// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final Type Kind;
    private final ForgeConfigSpec Spec;

    public ModConfig(Type Kind, ForgeConfigSpec Spec) {
        this.Kind = Kind;
        this.Spec = Spec;
    }

    public Type getType() {
        return Kind;
    }

    public ForgeConfigSpec getSpec() {
        return Spec;
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER;

        /** The part of the file name, as in config/&lt;modid&gt;-common.toml. */
        public String extension() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
