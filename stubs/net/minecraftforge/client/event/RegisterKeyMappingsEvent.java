// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final List<KeyMapping> Registered = new ArrayList<>();

    public void register(KeyMapping Key) {
        Registered.add(Key);
    }

    public List<KeyMapping> getMappings() {
        return Registered;
    }
}
