// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel Level;

    private LootParams(ServerLevel Level) {
        this.Level = Level;
    }

    public ServerLevel getLevel() {
        return Level;
    }

    public static class Builder {
        private final ServerLevel Level;

        public Builder(ServerLevel Level) {
            this.Level = Level;
        }

        /**
         * The set is ignored; Minecraft checks required parameters.
         */
        public LootParams m_287235_(LootContextParamSet Set) {
            return new LootParams(Level);
        }
    }
}
