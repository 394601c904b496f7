// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package com.mojang.datafixers.util;

public class Pair<F, S> {
    private final F First;
    private final S Second;

    public Pair(F First, S Second) {
        this.First = First;
        this.Second = Second;
    }

    public F getFirst() {
        return First;
    }

    public S getSecond() {
        return Second;
    }
}
