// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Carries each message within this one process: it is encoded, decoded and handed to its
 * handler when the target reaches the other side.
 */
public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> Messages = new LinkedHashMap<>();

    SimpleChannel() {
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> Type) {
        return new MessageBuilder<>(Type);
    }

    public List<Class<?>> getMessageTypes() {
        return new ArrayList<>(Messages.keySet());
    }

    @SuppressWarnings("unchecked")
    public void send(Object Message, PacketDistributor.PacketTarget Target) {
        MessageBuilder<Object> Handler = (MessageBuilder<Object>) Messages.get(Message.getClass());
        if (Handler == null) throw new IllegalArgumentException("Unregistered message " + Message.getClass().getName());
        Minecraft Client = Minecraft.m_91087_();
        if (!Target.Reaches(Client.f_91074_)) return;
        FriendlyByteBuf Buffer = new FriendlyByteBuf(Unpooled.buffer());
        Handler.Encoder.accept(Message, Buffer);
        // The handler runs at once inside send, on the caller's thread; in Forge the message
        // crosses the network and the receiving side's main thread runs it later, after send has
        // returned.
        Handler.Consumer.accept(Handler.Decoder.apply(Buffer), new CustomPayloadEvent.Context(Target.Sender(Client)));
    }

    public class MessageBuilder<M> {
        private final Class<M> Type;
        private BiConsumer<M, FriendlyByteBuf> Encoder;
        private Function<FriendlyByteBuf, M> Decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> Consumer;

        private MessageBuilder(Class<M> Type) {
            this.Type = Type;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> Encoder) {
            this.Encoder = Encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> Decoder) {
            this.Decoder = Decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> Consumer) {
            this.Consumer = Consumer;
            return this;
        }

        public SimpleChannel add() {
            Messages.put(Type, this);
            return SimpleChannel.this;
        }
    }
}
