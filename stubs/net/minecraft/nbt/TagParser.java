// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads the SNBT that CompoundTag.toString() writes: compounds, quoted or bare strings, numbers with their suffixes. */
public class TagParser {
    private final String Text;
    private int Cursor;

    private TagParser(String Text) {
        this.Text = Text;
    }

    public static CompoundTag m_129359_(String Text) throws CommandSyntaxException {
        TagParser Parser = new TagParser(Text);
        CompoundTag Tag = Parser.ReadCompound();
        Parser.SkipSpace();
        if (Parser.Cursor != Text.length()) throw Parser.Error("Unexpected trailing data");
        return Tag;
    }

    private CompoundTag ReadCompound() throws CommandSyntaxException {
        Expect('{');
        CompoundTag Tag = new CompoundTag();
        SkipSpace();
        if (Peek() == '}') {
            Cursor++;
            return Tag;
        }
        while (true) {
            SkipSpace();
            String Key = Peek() == '"' || Peek() == '\'' ? ReadQuoted() : ReadBare();
            if (Key.isEmpty()) throw Error("Expected key");
            Expect(':');
            Tag.Put(Key, ReadValue());
            SkipSpace();
            if (Peek() != ',') break;
            Cursor++;
        }
        Expect('}');
        return Tag;
    }

    private Object ReadValue() throws CommandSyntaxException {
        SkipSpace();
        if (Peek() == '{') return ReadCompound();
        if (Peek() == '"' || Peek() == '\'') return ReadQuoted();
        // A '[' list or typed array is not read here: it gives an empty token and "Expected
        // value", unlike Minecraft's parser, which reads lists and byte, int and long arrays.
        String Token = ReadBare();
        if (Token.isEmpty()) throw Error("Expected value");
        return TypeOf(Token);
    }

    private static Object TypeOf(String Token) {
        try {
            if (Token.matches("[-+]?\\d+[bB]")) return Byte.parseByte(Token.substring(0, Token.length() - 1));
            if (Token.matches("[-+]?\\d+[sS]")) return Short.parseShort(Token.substring(0, Token.length() - 1));
            if (Token.matches("[-+]?\\d+[lL]")) return Long.parseLong(Token.substring(0, Token.length() - 1));
            if (Token.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?[fF]")) return Float.parseFloat(Token);
            if (Token.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?[dD]")) return Double.parseDouble(Token);
            if (Token.matches("[-+]?\\d+")) return Integer.parseInt(Token);
            if (Token.matches("[-+]?(\\d+\\.\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return Double.parseDouble(Token);
        } catch (NumberFormatException e) {
            return Token;
        }
        if (Token.equals("true") || Token.equals("false")) return (byte) (Token.equals("true") ? 1 : 0);
        return Token;
    }

    private String ReadQuoted() throws CommandSyntaxException {
        char Quote = Text.charAt(Cursor++);
        StringBuilder Read = new StringBuilder();
        while (Cursor < Text.length()) {
            char Next = Text.charAt(Cursor++);
            if (Next == Quote) return Read.toString();
            // Any character may follow a backslash here, while the Brigadier reader Minecraft uses
            // accepts only the closing quote or a backslash after it and throws otherwise.
            if (Next == '\\' && Cursor < Text.length()) Next = Text.charAt(Cursor++);
            Read.append(Next);
        }
        throw Error("Unclosed quoted string");
    }

    private String ReadBare() {
        int Start = Cursor;
        while (Cursor < Text.length() && String.valueOf(Text.charAt(Cursor)).matches("[A-Za-z0-9._+-]")) Cursor++;
        return Text.substring(Start, Cursor);
    }

    private void Expect(char Wanted) throws CommandSyntaxException {
        SkipSpace();
        if (Peek() != Wanted) throw Error("Expected '" + Wanted + "'");
        Cursor++;
    }

    private char Peek() {
        return Cursor < Text.length() ? Text.charAt(Cursor) : '\0';
    }

    private void SkipSpace() {
        while (Cursor < Text.length() && Character.isWhitespace(Text.charAt(Cursor))) Cursor++;
    }

    private CommandSyntaxException Error(String Message) {
        return new CommandSyntaxException(Message + " at position " + Cursor + ": " + Text);
    }
}
