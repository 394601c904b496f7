// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> Type, Level Level) {
        super(Type, Level);
    }

    /**
     * Ignored here; Minecraft stores the flag.
     */
    public void m_20874_(boolean VisualOnly) {
    }
}
