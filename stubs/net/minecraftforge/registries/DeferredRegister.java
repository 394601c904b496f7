// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/** Entries made, in the order they were added, when the host posts RegisterEvent on the bus it was given. */
public class DeferredRegister<T> {
    private final ForgeRegistry<T> Target;
    private final String ModId;
    private final List<Runnable> Entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> Target, String ModId) {
        this.Target = Target;
        this.ModId = ModId;
    }

    public static <B> DeferredRegister<B> create(ForgeRegistry<B> Target, String ModId) {
        return new DeferredRegister<>(Target, ModId);
    }

    /** A vanilla registry that Forge does not wrap: its entries are kept only by their RegistryObject. */
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> Key, String ModId) {
        return new DeferredRegister<>(null, ModId);
    }

    public <I extends T> RegistryObject<I> register(String Name, Supplier<? extends I> Maker) {
        RegistryObject<I> Entry = new RegistryObject<>(new ResourceLocation(ModId, Name));
        Entries.add(() -> {
            Entry.Value = Maker.get();
            if (Target != null) Target.register(Entry.getId(), Entry.Value);
        });
        return Entry;
    }

    public void register(IEventBus Bus) {
        // Runs all entries on every RegisterEvent; Forge posts one per registry, matching by key.
        Bus.addListener(RegisterEvent.class, Event -> Entries.forEach(Runnable::run));
    }
}
