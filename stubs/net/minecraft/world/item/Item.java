// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int Durability;
    private final FoodProperties Food;

    public Item(Properties Settings) {
        this.Durability = Settings.Durability;
        this.Food = Settings.Food;
    }

    /** The numeric id is the item's place in the item registry. */
    public static int m_41393_(Item Of) {
        return Of == null ? 0 : ForgeRegistries.ITEMS.getID(Of);
    }

    public static Item m_41445_(int Id) {
        return ForgeRegistries.ITEMS.getValue(Id);
    }

    public boolean m_41472_() {
        return Food != null;
    }

    public FoodProperties m_41473_() {
        return Food;
    }

    public FoodProperties getFoodProperties(ItemStack Stack, LivingEntity Entity) {
        return m_41473_();
    }

    public String m_5524_() {
        ResourceLocation Key = ForgeRegistries.ITEMS.getKey(this);
        return "item." + Key.getNamespace() + "." + Key.getPath();
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public int getMaxStackSize() {
        // Stack size here comes only from durability: a damageable item gives 1 and any other 64,
        // while the host also takes a stacksTo limit from the item's properties.
        return Durability > 0 ? 1 : 64;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public static class Properties {
        private int Durability;
        private FoodProperties Food;

        public Properties m_41503_(int Durability) {
            this.Durability = Durability;
            return this;
        }

        public Properties food(FoodProperties Food) {
            this.Food = Food;
            return this;
        }
    }
}
