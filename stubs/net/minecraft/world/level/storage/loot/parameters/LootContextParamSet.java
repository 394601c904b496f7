// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    public static Builder m_165477_() {
        return new Builder();
    }

    public static class Builder {
        public LootContextParamSet m_81405_() {
            return new LootContextParamSet();
        }
    }
}
