// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Forge fires client ticks twice, START and END; no phase here.
 */
public class TickEvent extends Event {
    /** Posted once each client tick. */
    public static class ClientTickEvent extends TickEvent {
    }
}
