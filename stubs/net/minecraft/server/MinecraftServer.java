// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    private final RegistryAccess Registries = new RegistryAccess();
    private final LootDataManager LootData = new LootDataManager();
    private final List<ServerLevel> Levels = new ArrayList<>();

    public LootDataManager m_278653_() {
        return LootData;
    }

    public RegistryAccess registryAccess() {
        return Registries;
    }

    public List<ServerLevel> getAllLevels() {
        return Levels;
    }
}
