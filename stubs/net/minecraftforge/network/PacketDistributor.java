// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.network;

import java.util.function.BiPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Who a message reaches: the server from the client, or the client when its player is the one named or near the point. */
public class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>((None, Client) -> Client != null);
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((Player, Client) -> Client != null && Client.m_19879_() == Player.m_19879_());
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>((Point, Client) -> Client != null
            && Client.m_9236_().m_46472_().equals(Point.Dimension)
            && Client.m_20182_().distanceToSqr(Point.X, Point.Y, Point.Z) <= Point.Radius * Point.Radius);

    private final BiPredicate<T, LocalPlayer> Reach;

    private PacketDistributor(BiPredicate<T, LocalPlayer> Reach) {
        this.Reach = Reach;
    }

    public PacketTarget noArg() {
        return new PacketTarget(null);
    }

    public PacketTarget with(T Argument) {
        return new PacketTarget(Argument);
    }

    public class PacketTarget {
        private final T Argument;

        private PacketTarget(T Argument) {
            this.Argument = Argument;
        }

        boolean Reaches(LocalPlayer Client) {
            return Reach.test(Argument, Client);
        }

        /** For the server: the server's player that is the client's player. */
        ServerPlayer Sender(Minecraft Client) {
            if (PacketDistributor.this != SERVER) return null;
            // Found by entity id in the integrated server; Forge takes the sender from the
            // packet's connection.
            for (ServerLevel Level : Client.getSingleplayerServer().getAllLevels()) {
                if (Level.m_6815_(Client.f_91074_.m_19879_()) instanceof ServerPlayer Player) return Player;
            }
            return null;
        }
    }

    public static class TargetPoint {
        private final double X;
        private final double Y;
        private final double Z;
        private final double Radius;
        private final ResourceKey<Level> Dimension;

        public TargetPoint(double X, double Y, double Z, double Radius, ResourceKey<Level> Dimension) {
            this.X = X;
            this.Y = Y;
            this.Z = Z;
            this.Radius = Radius;
            this.Dimension = Dimension;
        }
    }
}
