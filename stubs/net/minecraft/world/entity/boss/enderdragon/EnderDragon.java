// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
    /**
     * One part here; Minecraft's dragon has eight.
     */
    private final EnderDragonPart[] Parts = { new EnderDragonPart(this) };

    public EnderDragon(EntityType<? extends EnderDragon> Type, Level Level) {
        super(Type, Level, 200F);
    }

    public EnderDragonPart[] getSubEntities() {
        return Parts;
    }
}
