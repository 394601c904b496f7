// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf Source;

    public FriendlyByteBuf(ByteBuf Source) {
        this.Source = Source;
    }

    public int readInt() {
        return Source.readInt();
    }

    public void writeInt(int Value) {
        Source.writeInt(Value);
    }

    public double readDouble() {
        return Source.readDouble();
    }

    public void writeDouble(double Value) {
        Source.writeDouble(Value);
    }

    public float readFloat() {
        return Source.readFloat();
    }

    public void writeFloat(float Value) {
        Source.writeFloat(Value);
    }

    /**
     * This writes three ints, while Minecraft packs the position into one long.
     */
    public void m_130064_(BlockPos Pos) {
        writeInt(Pos.x());
        writeInt(Pos.y());
        writeInt(Pos.z());
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    /**
     * The length is a plain int with no limit, while Minecraft writes a VarInt length and caps
     * strings at 32767 characters.
     */
    public void m_130070_(String Text) {
        byte[] Bytes = Text.getBytes(StandardCharsets.UTF_8);
        writeInt(Bytes.length);
        Source.writeBytes(Bytes);
    }

    public String m_130277_() {
        byte[] Bytes = new byte[readInt()];
        Source.readBytes(Bytes);
        return new String(Bytes, StandardCharsets.UTF_8);
    }
}
