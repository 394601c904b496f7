// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A stack lying in the world. */
public class ItemEntity extends Entity {
    private final ItemStack Item;

    public ItemEntity(Level Level, Vec3 Position, ItemStack Item) {
        super(EntityType.ITEM, Level);
        this.Item = Item;
        m_146884_(Position);
    }

    public ItemStack getItem() {
        return Item;
    }
}
