// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object Target);

    <T extends Event> void addListener(Class<T> Type, Consumer<T> Listener);

    /** Calls the listeners of the event's type in order, stops once it is canceled; true when canceled. */
    boolean post(Event Fired);
}
