// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The client's player: the server's player seen from the client, sharing its id and inventory. */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel Level, Player Mirror) {
        super(Level, Mirror);
    }
}
