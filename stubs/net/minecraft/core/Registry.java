// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, T> Values;

    public Registry(Map<ResourceKey<T>, T> Values) {
        this.Values = Values;
    }

    public Holder<T> m_246971_(ResourceKey<T> Key) {
        T Found = Values.get(Key);
        if (Found == null) throw new IllegalStateException("Missing key in registry: " + Key);
        return new Holder.Reference<>(Key, Found);
    }
}
