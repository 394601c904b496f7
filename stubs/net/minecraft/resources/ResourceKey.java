// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.resources;

import java.util.Objects;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final ResourceLocation RegistryName;
    private final ResourceLocation Location;

    private ResourceKey(ResourceLocation RegistryName, ResourceLocation Location) {
        this.RegistryName = RegistryName;
        this.Location = Location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> RegistryKey, ResourceLocation Location) {
        // Each call makes a new key, whereas the game hands back one shared instance for each
        // registry and location pair.
        return new ResourceKey<>(RegistryKey.Location, Location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation Location) {
        return new ResourceKey<>(new ResourceLocation("root"), Location);
    }

    public ResourceLocation location() {
        return Location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + RegistryName + " / " + Location + "]";
    }

    @Override
    public boolean equals(Object Other) {
        return Other instanceof ResourceKey<?> Key && RegistryName.equals(Key.RegistryName) && Location.equals(Key.Location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(RegistryName, Location);
    }
}
