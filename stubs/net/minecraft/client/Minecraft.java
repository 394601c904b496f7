// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.HitResult;

/** The one client: its player, level and what is under the crosshair, set by the host. */
public class Minecraft {
    private static final Minecraft Instance = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public HitResult f_91077_;
    private final ItemRenderer Renderer = new ItemRenderer();
    private MinecraftServer Server;

    public static Minecraft m_91087_() {
        return Instance;
    }

    public ItemRenderer m_91291_() {
        return Renderer;
    }

    public MinecraftServer getSingleplayerServer() {
        return Server;
    }

    public void setSingleplayerServer(MinecraftServer Server) {
        this.Server = Server;
    }
}
