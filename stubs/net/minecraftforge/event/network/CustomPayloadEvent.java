// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {
    public static class Context {
        private final ServerPlayer Sender;

        public Context(ServerPlayer Sender) {
            this.Sender = Sender;
        }

        /** The sending player on the server; null on the client. */
        public ServerPlayer getSender() {
            return Sender;
        }

        /** The host's main thread is the caller's, so the work runs at once. */
        public void enqueueWork(Runnable Work) {
            // Forge returns a CompletableFuture here; this stub returns nothing.
            Work.run();
        }
    }
}
