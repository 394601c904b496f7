// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.network;

public class ChannelBuilder {
    private ChannelBuilder() {
    }

    public static ChannelBuilder named(String Name) {
        // The name is ignored here; Forge names the channel with it.
        return new ChannelBuilder();
    }

    public SimpleChannel simpleChannel() {
        return new SimpleChannel();
    }
}
