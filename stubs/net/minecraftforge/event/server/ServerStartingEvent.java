// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
    private final MinecraftServer Server;

    public ServerStartingEvent(MinecraftServer Server) {
        this.Server = Server;
    }

    public MinecraftServer getServer() {
        return Server;
    }
}
