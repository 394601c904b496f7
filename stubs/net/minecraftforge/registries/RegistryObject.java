// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation Id;
    T Value;

    RegistryObject(ResourceLocation Id) {
        this.Id = Id;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(Value, () -> "Registry Object not present: " + Id);
    }

    public ResourceLocation getId() {
        return Id;
    }
}
