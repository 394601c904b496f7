// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** One pool: the item, rolled between Min and Max with the level's random. */
public class LootTable {
    public static final LootTable EMPTY = new LootTable(null, 0, 0);
    private final Item Drop;
    private final int Min;
    private final int Max;

    public LootTable(Item Drop, int Min, int Max) {
        this.Drop = Drop;
        this.Min = Min;
        this.Max = Max;
    }

    public List<ItemStack> m_287195_(LootParams Params) {
        List<ItemStack> Rolled = new ArrayList<>();
        if (Drop != null) Rolled.add(new ItemStack(Drop, Min + (int) (Params.getLevel().f_46441_.m_188501_() * (Max - Min + 1))));
        return Rolled;
    }
}
