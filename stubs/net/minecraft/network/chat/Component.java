// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.network.chat;

public class Component {
    private final String Text;

    private Component(String Text) {
        this.Text = Text;
    }

    public static Component m_237113_(String Text) {
        return new Component(Text);
    }

    public String getString() {
        return Text;
    }
}
