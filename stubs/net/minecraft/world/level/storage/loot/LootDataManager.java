// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

/** Loot tables by id: the pig drops one to three porkchops; an unknown id gives the empty table. */
public class LootDataManager {
    private final Map<ResourceLocation, LootTable> Tables = new HashMap<>(Map.of(
            new ResourceLocation("entities/pig"), new LootTable(Items.f_42485_, 1, 3)));

    public LootTable m_278676_(ResourceLocation Id) {
        return Tables.getOrDefault(Id, LootTable.EMPTY);
    }
}
