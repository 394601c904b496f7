// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Named values: String, Byte, Short, Integer, Long, Float, Double or a nested CompoundTag.
 * toString() writes SNBT, which TagParser reads back.
 */
public class CompoundTag {
    private final Map<String, Object> Values = new LinkedHashMap<>();

    public void m_128359_(String Key, String Value) {
        Values.put(Key, Value);
    }

    public void putByte(String Key, byte Value) {
        Values.put(Key, Value);
    }

    public void putBoolean(String Key, boolean Value) {
        Values.put(Key, (byte) (Value ? 1 : 0));
    }

    public void putFloat(String Key, float Value) {
        Values.put(Key, Value);
    }

    public void put(String Key, CompoundTag Value) {
        Values.put(Key, Value);
    }

    void Put(String Key, Object Value) {
        Values.put(Key, Value);
    }

    public boolean contains(String Key) {
        return Values.containsKey(Key);
    }

    public String getString(String Key) {
        return Values.get(Key) instanceof String Text ? Text : "";
    }

    public int getInt(String Key) {
        return Values.get(Key) instanceof Number Value ? Value.intValue() : 0;
    }

    public byte getByte(String Key) {
        return Values.get(Key) instanceof Number Value ? Value.byteValue() : 0;
    }

    public boolean getBoolean(String Key) {
        return getByte(Key) != 0;
    }

    public float getFloat(String Key) {
        return Values.get(Key) instanceof Number Value ? Value.floatValue() : 0F;
    }

    public CompoundTag getCompound(String Key) {
        return Values.get(Key) instanceof CompoundTag Tag ? Tag : new CompoundTag();
    }

    public CompoundTag copy() {
        CompoundTag Copy = new CompoundTag();
        Values.forEach((Key, Value) -> Copy.Values.put(Key, Value instanceof CompoundTag Tag ? Tag.copy() : Value));
        return Copy;
    }

    @Override
    public String toString() {
        StringJoiner Text = new StringJoiner(",", "{", "}");
        // Keys come out in insertion order here, while Minecraft's SNBT writer sorts the keys
        // before writing them.
        Values.forEach((Key, Value) -> Text.add((Key.matches("[A-Za-z0-9._+-]+") ? Key : Quote(Key)) + ":" + Write(Value)));
        return Text.toString();
    }

    private static String Write(Object Value) {
        if (Value instanceof String Text) return Quote(Text);
        if (Value instanceof Byte) return Value + "b";
        if (Value instanceof Short) return Value + "s";
        if (Value instanceof Long) return Value + "L";
        if (Value instanceof Float) return Value + "f";
        if (Value instanceof Double) return Value + "d";
        return Value.toString();
    }

    private static String Quote(String Text) {
        // This always uses double quotes and escapes the inner ones, whereas Minecraft switches to
        // single quotes when the first quote inside the text is a double quote.
        return "\"" + Text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
