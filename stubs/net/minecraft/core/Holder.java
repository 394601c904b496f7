// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    boolean is(ResourceKey<T> Key);

    record Reference<T>(ResourceKey<T> Key, T value) implements Holder<T> {
        @Override
        public boolean is(ResourceKey<T> Other) {
            return Key.equals(Other);
        }
    }
}
