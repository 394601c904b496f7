// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer Server;

    public ServerLevel(MinecraftServer Server, ResourceKey<Level> Dimension, RandomSource Random) {
        super(Dimension, Server.registryAccess(), Random);
        this.Server = Server;
        Server.getAllLevels().add(this);
    }

    @Override
    public MinecraftServer getServer() {
        return Server;
    }
}
