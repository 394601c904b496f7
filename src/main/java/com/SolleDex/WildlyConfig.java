/*
 * Declares the mod's Forge config spec and copies its values into plain static fields for the rest
 * of the mod to read. Static initializers run top to bottom, so each define call registers an
 * entry on the shared BUILDER, and SPEC is built only after all of them. When a ModConfigEvent
 * reaches onLoad, every entry is read and copied into the public fields; the lists are copied into
 * new ArrayLists and the Eaten entries go to CustomEaten.Transform. Until that first event the
 * booleans read false, the floats 0 and the lists null.
 */
package com.SolleDex;

import com.SolleDex.Base.CustomEaten;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = SolleDex.MODID,bus = Mod.EventBusSubscriber.Bus.MOD)
public class WildlyConfig
{
    /**
     * Must be declared above every define call, because static fields initialize in text order and
     * a null builder here would throw during class initialization.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * The spec limits this value to the range 0 to 1000 with a default of 1.0, and onLoad reads it
     * into ConsumeMultiple as a float.
     */
    public static final ForgeConfigSpec.DoubleValue ConsumeSpeedMultiple = BUILDER.comment("The Speed When You Eating Need").
        defineInRange("ConsumeSpeedMultiple",1.0,0.0,1000.0);
    /**
     * These BooleanValues are private, so other code reads the Item, Block, Entity, Spit and
     * IgnoreHunger copies set in onLoad; KeyModule checks Item, Block and Entity before building
     * each eat request.
     */
    private static final ForgeConfigSpec.BooleanValue ConfigItem = BUILDER.comment("Can Eaten The Item")
        .define("Item",true);
    private static final ForgeConfigSpec.BooleanValue ConfigBlock = BUILDER.comment("Can Eaten The Block")
            .define("Block",true);
    private static final ForgeConfigSpec.BooleanValue ConfigEntity = BUILDER.comment("Can Eaten The Entity")
            .define("Entity",true);
    private static final ForgeConfigSpec.BooleanValue ConfigSpit = BUILDER.comment("Enable The Spit Function")
            .define("Spit",true);
    private static final ForgeConfigSpec.BooleanValue ConfigIgnoreHunger = BUILDER.comment("Can Eaten The Things Even Not Hunger")
            .define("IgnoreHunger",true);
    /**
     * Defaults to false, which the comment text calls black-list mode, and the value reaches other
     * code only through the EatenListMode field.
     */
    private static final ForgeConfigSpec.BooleanValue ConfigEatenListMode = BUILDER.comment("If Is False Will Be (Black List)," +
                    "if Is True Will Be (White List),Player (Can't Or Only) Eaten The Things that in The List")
            .define("EatenListMode",false);
    /**
     * Defaults to the single entry minecraft:none, and defineListAllowEmpty also accepts an empty
     * list; each element is passed to validate.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ConfigEatenList = BUILDER.comment("A List of The Eaten List")
        .defineListAllowEmpty("EatenList",List.of("minecraft:none"),WildlyConfig::validate);
    /**
     * Stored under the key EatenSpitMode rather than SpitListMode, so a config file must use that
     * name, and onLoad copies it into SpitListMode.
     */
    private static final ForgeConfigSpec.BooleanValue ConfigSpitListMode = BUILDER.comment("If Is False Will Be (Black List)," +
                    "if Is True Will Be (White List),Player (Can't Or Only) Spit The Things that in The List")
            .define("EatenSpitMode",false);
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ConfigSpitList = BUILDER.comment("A List of The Spit List")
            .defineListAllowEmpty("SpitList",List.of("minecraft:none"),WildlyConfig::validate);
    /**
     * GetEffects runs here, during static initialization, to supply the default list; it only
     * builds a list from literals, so it needs no other field to be set yet.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ConfigEffects = BUILDER.comment("A List of Effect After Eaten Things")
            .defineListAllowEmpty("Effects",GetEffects(),WildlyConfig::validate);
    /**
     * Each default entry is a comma-separated string: a namespaced id followed by three numbers.
     * The whole list goes to CustomEaten.Transform in onLoad instead of being kept in a field.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ConfigEaten = BUILDER.comment("A List of Food Point Addition After Eaten Things")
            .defineListAllowEmpty("Eaten",
                    Arrays.asList("minecraft:bedrock,50,20,1","minecraft:arrow,2,1,1","minecraft:tipped_arrow,2,1,1","minecraft:spectral_arrow,2,1,1"),WildlyConfig::validate);
    /**
     * Unlike ConsumeSpeedMultiple, this range allows negatives, from -1000 to 1000, and onLoad
     * copies it into Debug.
     */
    public static final ForgeConfigSpec.DoubleValue DebugSlider = BUILDER.comment("Debug").
            defineInRange("Debug",1.0,-1000.0,1000.0);
    /**
     * Holds only the entries defined above it, so an entry defined after this line would be
     * missing from SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
    /**
     * Set only in onLoad, and other code reads these instead of the private spec values.
     */
    public static boolean Item;
    public static boolean Block;
    public static boolean Entity;
    public static boolean Spit;
    public static boolean IgnoreHunger;
    public static boolean EatenListMode;
    public static boolean SpitListMode;
    /**
     * Each onLoad replaces these with new ArrayList copies, so changing them leaves the spec's
     * lists alone, and a later reload overwrites any such change.
     */
    public static List<String> EatenList;
    public static List<String> SpitList;
    public static List<String> EffectList;
    /**
     * Narrowed from the spec's double with floatValue().
     */
    public static float ConsumeMultiple;
    public static float Debug;

    /**
     * Serves as the element check for every list entry, and since it returns true for any object,
     * every element passes whatever its type or content.
     */
    private static boolean validate(final Object obj)
    {
        return true;
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        Item = ConfigItem.get();
        Block = ConfigBlock.get();
        Entity = ConfigEntity.get();
        Spit = ConfigSpit.get();
        IgnoreHunger = ConfigIgnoreHunger.get();
        EatenListMode = ConfigEatenListMode.get();
        SpitListMode = ConfigSpitListMode.get();
        ConsumeMultiple = ConsumeSpeedMultiple.get().floatValue();
        Debug = DebugSlider.get().floatValue();
        EatenList = new ArrayList<>(ConfigEatenList.get());
        SpitList = new ArrayList<>(ConfigSpitList.get());
        EffectList = new ArrayList<>(ConfigEffects.get());
        // Eaten has no field of its own, so a new mutable copy goes straight to
        // CustomEaten.Transform each time onLoad runs.
        CustomEaten.Transform(new ArrayList<>(ConfigEaten.get()));
    }

    /**
     * Builds the default value for the Effects entry, and is called once during static
     * initialization.
     */
    public static List<String> GetEffects()
    {
        // Each entry is comma-separated, with a namespaced id first, then a word such as Potion,
        // Exp, GiveItem or SpawnEntity, then further fields. Some entries embed text between NBT
        // markers, and the pufferfish entry nests further fields using | and / separators. Ids
        // repeat, e.g. minecraft:emerald appears once with SpawnEntity and once with Potion, so
        // one id can carry several entries.
        String[] list =
        {
            "minecraft:spectral_arrow,Arrow",
            "minecraft:tipped_arrow,Arrow",
            "minecraft:arrow,Arrow" ,
            "minecraft:experience_bottle,Exp,7",
            "minecraft:creeper,SpawnEntity,minecraft:ocelot,1,1,NBT{Trusting:1b}NBT",
            "minecraft:diamond,DropItem,minecraft:diamond_sword,1,0.1,NBT{Damage:1561}NBT",
            "minecraft:redstone_ore,GiveItem,minecraft:redstone,1,0.2",
            "minecraft:coal_ore,GiveItem,minecraft:coal,1,0.2",
            "minecraft:iron_ore,GiveItem,minecraft:iron_ingot,1,0.2",
            "minecraft:gold_ore,GiveItem,minecraft:gold_ingot,1,0.2",
            "minecraft:pufferfish,OnlyOne,0.5,EffectGroup,1,Explosion,5,0.2|Potion,minecraft:luck,6000,2/Lightning,5,0.2",
            "minecraft:zombie,Exp,40",
            "minecraft:tnt,Explosion,5",
            "minecraft:milk_bucket,ClearAllEffect",
            "minecraft:lapis_lazuli,Exp,15",
            "minecraft:lapis_block,Exp,150",
            "minecraft:lapis_ore,Exp,60",
            "minecraft:quartz,Exp,5",
            "minecraft:nether_quartz_ore,Exp,10",
            "minecraft:emerald,SpawnEntity,minecraft:villager,1,0.5",
            "minecraft:emerald,Potion,minecraft:luck,6000,2",
            "minecraft:obsidian,Potion,minecraft:fire_resistance,6000,0",
            "minecraft:obsidian,Potion,minecraft:instant_damage,0,0,0.2",
            "minecraft:torch,Potion,minecraft:night_vision,6000,0",
            "minecraft:torch,Potion,minecraft:glowing,3600,0,0.3",
            "minecraft:iron_ingot,Potion,minecraft:resistance,1200,1",
            "minecraft:iron_nugget,Potion,minecraft:resistance,300,0",
            "minecraft:iron_ore,Potion,minecraft:resistance,2400,1",
            "minecraft:iron_block,Potion,minecraft:resistance,8000,1",
            "minecraft:gold_ingot,Potion,minecraft:absorption,1200,2",
            "minecraft:gold_nugget,Potion,minecraft:absorption,300,0",
            "minecraft:gold_ore,Potion,minecraft:absorption,2400,1",
            "minecraft:gold_block,Potion,minecraft:absorption,6000,2",
            "minecraft:gold_ingot,Potion,minecraft:strength,1200,1",
            "minecraft:gold_nugget,Potion,minecraft:strength,300,0",
            "minecraft:gold_ore,Potion,minecraft:strength,2400,1",
            "minecraft:gold_block,Potion,minecraft:strength,6000,2",
            "minecraft:coal_ore,Potion,minecraft:haste,1200,1",
            "minecraft:coal,Potion,minecraft:haste,600,0",
            "minecraft:coal_block,Potion,minecraft:haste,6000,2",
            "minecraft:redstone,Potion,minecraft:haste,600,1",
            "minecraft:redstone_ore,Potion,minecraft:haste,1200,1",
            "minecraft:redstone_block,Potion,minecraft:haste,6000,2",
            "minecraft:redstone,Potion,minecraft:night_vision,1200,0",
            "minecraft:redstone_ore,Potion,minecraft:night_vision,2400,0",
            "minecraft:redstone_block,Potion,minecraft:night_vision,12000,0",
            "minecraft:redstone_torch,Potion,minecraft:haste,2400,1",
            "minecraft:redstone_torch,Potion,minecraft:night_vision,12000,0",
            "minecraft:redstone_torch,Potion,minecraft:speed,2400,1",
            "minecraft:redstone,Potion,minecraft:speed,600,0",
            "minecraft:redstone_ore,Potion,minecraft:speed,1200,0",
            "minecraft:redstone_block,Potion,minecraft:speed,6000,1",
            "minecraft:golden_apple,Potion,minecraft:speed,2400,0",
            "minecraft:golden_apple,Potion,minecraft:strength,2400,0",
            "minecraft:golden_apple,Potion,minecraft:absorption,2400,1",
            "minecraft:golden_apple,Potion,minecraft:jump_boost,2400,0",
            "minecraft:golden_apple,Potion,minecraft:regeneration,600,0",
            "minecraft:golden_apple,Potion,minecraft:resistance,2400,0",
            "minecraft:golden_apple,Potion,minecraft:fire_resistance,2400,0",
            "minecraft:enchanted_golden_apple,Potion,minecraft:speed,4800,1",
            "minecraft:enchanted_golden_apple,Potion,minecraft:strength,4800,1",
            "minecraft:enchanted_golden_apple,Potion,minecraft:absorption,4800,3",
            "minecraft:enchanted_golden_apple,Potion,minecraft:jump_boost,4800,1",
            "minecraft:enchanted_golden_apple,Potion,minecraft:regeneration,1200,1",
            "minecraft:enchanted_golden_apple,Potion,minecraft:resistance,4800,1",
            "minecraft:enchanted_golden_apple,Potion,minecraft:fire_resistance,4800,0",
            "minecraft:lapis_lazuli,Potion,minecraft:jump_boost,1200,0",
            "minecraft:lapis_ore,Potion,minecraft:jump_boost,2400,0",
            "minecraft:lapis_block,Potion,minecraft:jump_boost,6000,0",
            "minecraft:lapis_lazuli,Potion,minecraft:regeneration,300,2",
            "minecraft:lapis_ore,Potion,minecraft:regeneration,600,2",
            "minecraft:lapis_block,Potion,minecraft:regeneration,1200,3",
            "minecraft:sand,Potion,minecraft:water_breathing,1200,0",
            "minecraft:sand,Potion,minecraft:blindness,300,0",
            "minecraft:glass,Potion,minecraft:invisibility,2400,0",
            "minecraft:stained_glass,Potion,minecraft:invisibility,1200,0",
            "minecraft:glass_pane,Potion,minecraft:invisibility,1200,0",
            "minecraft:diamond_ore,Potion,minecraft:instant_health,0,1",
            "minecraft:diamond,Potion,minecraft:instant_health,0,1",
            "minecraft:diamond_block,Potion,minecraft:instant_health,0,2",
            "minecraft:diamond_ore,Potion,minecraft:absorption,1200,2",
            "minecraft:diamond,Potion,minecraft:absorption,1200,1",
            "minecraft:diamond_block,Potion,minecraft:absorption,6000,2",
            "minecraft:diamond_ore,Potion,minecraft:strength,1200,2",
            "minecraft:diamond,Potion,minecraft:strength,1200,1",
            "minecraft:diamond_block,Potion,minecraft:strength,6000,2",
            "minecraft:diamond_ore,Potion,minecraft:speed,1200,2",
            "minecraft:diamond,Potion,minecraft:speed,1200,1",
            "minecraft:diamond_block,Potion,minecraft:speed,6000,2",
            "minecraft:diamond_ore,Potion,minecraft:night_vision,2400,2",
            "minecraft:diamond,Potion,minecraft:night_vision,2400,1",
            "minecraft:diamond_block,Potion,minecraft:night_vision,12000,2",
            "minecraft:diamond_ore,Potion,minecraft:haste,1200,2",
            "minecraft:diamond,Potion,minecraft:haste,1200,1",
            "minecraft:diamond_block,Potion,minecraft:haste,6000,2",
            "minecraft:coal_ore,Potion,minecraft:speed,600,2",
            "minecraft:coal,Potion,minecraft:speed,300,1",
            "minecraft:coal_block,Potion,minecraft:speed,1200,3",
            "minecraft:glowstone,Potion,minecraft:night_vision,12000,0",
            "minecraft:glowstone_dust,Potion,minecraft:night_vision,4200,0",
            "minecraft:glowstone_dust,Potion,minecraft:glowing,600,0,0.3",
            "minecraft:dirt,Potion,minecraft:weakness,200,1,0.5",
            "minecraft:dirt,Potion,minecraft:slowness,200,1,0.5",
            "minecraft:dirt,Potion,minecraft:hunger,300,2,0.3",
            "minecraft:log,Potion,minecraft:resistance,300,1,0.5",
            "minecraft:log,Potion,minecraft:slowness,200,1,0.5",
            "minecraft:planks,Potion,minecraft:resistance,300,1,0.3",
            "minecraft:planks,Potion,minecraft:slowness,200,1,0.5",
            "minecraft:grass,Potion,minecraft:luck,1200,1,0.5",
            "minecraft:grass,Potion,minecraft:speed,600,1,0.5",
            "minecraft:grass,Potion,minecraft:regeneration,60,1,0.5",
            "minecraft:grass,Potion,minecraft:slowness,300,2,0.5",
            "minecraft:grass,Potion,minecraft:hunger,300,2,0.3",
            "minecraft:large_grass,Potion,minecraft:regeneration,100,1,0.3",
            "minecraft:large_grass,Potion,minecraft:speed,600,2,0.3",
            "minecraft:large_grass,Potion,minecraft:poison,100,0,0.1",
            "minecraft:stone,Potion,minecraft:resistance,200,1,0.5",
            "minecraft:stone,Potion,minecraft:slowness,200,3,0.5",
            "minecraft:cobblestone,Potion,minecraft:resistance,200,1,0.3",
            "minecraft:cobblestone,Potion,minecraft:mining_fatigue,200,2,0.5",
            "minecraft:cobblestone,Potion,minecraft:hunger,300,3,0.2"
        };
        // Arrays.asList wraps the array in a fixed-size list, so adding or removing elements on
        // the returned list throws UnsupportedOperationException.
        return Arrays.asList(list);
    }
}
