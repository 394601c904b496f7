// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

/** A key binding; once registered the host finds it by name in ALL and holds it down. */
public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new HashMap<>();
    private final String Name;
    private boolean Down;

    /**
     * Unlike the game's constructor, this one does not add itself to ALL.
     */
    public KeyMapping(String Name, int Key, String Category) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public boolean m_90857_() {
        return Down;
    }

    public void setDown(boolean Down) {
        this.Down = Down;
    }
}
