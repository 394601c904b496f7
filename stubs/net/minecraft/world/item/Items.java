// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.item;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items that the mod names, then those the example and the tests use. */
public class Items {
    public static final Item f_41852_ = Register("air", new Item(new Item.Properties()));
    public static final Item f_42329_ = Register("dirt", new BlockItem(Blocks.DIRT, new Item.Properties()));
    public static final Item f_42485_ = Register("porkchop", new Item(new Item.Properties().food(new FoodProperties(3, 0.3F, List.of()))));
    public static final Item f_42500_ = Register("bone", new Item(new Item.Properties()));
    public static final Item STONE = Register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
    public static final Item BEDROCK = Register("bedrock", new BlockItem(Blocks.BEDROCK, new Item.Properties()));
    public static final Item GOLD_ORE = Register("gold_ore", new BlockItem(Blocks.GOLD_ORE, new Item.Properties()));
    public static final Item APPLE = Register("apple", new Item(new Item.Properties().food(new FoodProperties(4, 0.3F, List.of()))));
    /**
     * The host's pufferfish also gives nausea for 300 ticks; this one lists only poison and
     * hunger.
     */
    public static final Item PUFFERFISH = Register("pufferfish", new Item(new Item.Properties().food(new FoodProperties(1, 0.1F, List.of(
            new Pair<>(new MobEffectInstance(MobEffects.POISON, 1200, 1), 1.0F),
            new Pair<>(new MobEffectInstance(MobEffects.HUNGER, 300, 2), 1.0F))))));
    public static final Item DIAMOND = Register("diamond", new Item(new Item.Properties()));
    public static final Item DIAMOND_SWORD = Register("diamond_sword", new Item(new Item.Properties().m_41503_(1561)));
    public static final Item GOLD_INGOT = Register("gold_ingot", new Item(new Item.Properties()));
    /**
     * This is a plain item here, so it stacks to 64, while the host's potion is its own item class
     * that stacks to one.
     */
    public static final Item POTION = Register("potion", new Item(new Item.Properties()));

    private static Item Register(String Name, Item Made) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(Name), Made);
        return Made;
    }
}
