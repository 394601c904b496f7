// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPart extends Entity {
    public final EnderDragon f_31010_;

    public EnderDragonPart(EnderDragon Parent) {
        super(Parent.m_6095_(), Parent.m_9236_());
        this.f_31010_ = Parent;
    }
}
