// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    /** A registered key is one the host (its player) can press. */
    public void register(KeyMapping Key) {
        KeyMapping.ALL.put(Key.getName(), Key);
    }
}
