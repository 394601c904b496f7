// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel Level, String Name) {
        super(Level, Name);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }
}
