// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Entries by key and by number (their order); a registry with a default key answers it for unknown ones. */
public class ForgeRegistry<V> {
    private final List<V> Values = new ArrayList<>();
    private final Map<ResourceLocation, V> ByKey = new HashMap<>();
    private final Map<V, ResourceLocation> Keys = new IdentityHashMap<>();
    private final ResourceLocation DefaultKey;

    ForgeRegistry(ResourceLocation DefaultKey) {
        this.DefaultKey = DefaultKey;
    }

    public void register(ResourceLocation Key, V Value) {
        if (ByKey.containsKey(Key)) throw new IllegalStateException("Duplicate registration " + Key);
        Values.add(Value);
        ByKey.put(Key, Value);
        Keys.put(Value, Key);
    }

    public ResourceLocation getKey(V Value) {
        return Keys.get(Value);
    }

    public V getValue(ResourceLocation Key) {
        V Found = ByKey.get(Key);
        return Found != null || DefaultKey == null ? Found : ByKey.get(DefaultKey);
    }

    public int getID(V Value) {
        // Ids here count only this stub's entries from zero; Forge numbers vanilla entries too.
        return Values.indexOf(Value);
    }

    public V getValue(int Id) {
        return Id >= 0 && Id < Values.size() ? Values.get(Id) : DefaultKey == null ? null : ByKey.get(DefaultKey);
    }
}
