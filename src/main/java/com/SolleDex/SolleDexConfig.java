/*
 * Declares the mod's common settings as a single Forge configuration spec: on-off switches,
 * integer and decimal tunables, and lists of comma-separated strings. Everything is built once in
 * the static initializer, which runs the first time the class is touched, so every public field is
 * null until then. Each define call registers a key under the general section and returns a handle
 * whose get() yields the loaded file value or the default given here. GetList supplies the long
 * default for the effect list and is called from inside that same initializer.
 */
package com.SolleDex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class SolleDexConfig {
    /**
     * Finished spec produced at the end of the static block; the handles below read through it, so
     * they report file values only once Forge has loaded this spec.
     */
    public static ForgeConfigSpec COMMON_CONFIG;

    /**
     * Four master switches, stored under the keys item, block, entity and Spit, each defaulting to
     * true.
     */
    public static ForgeConfigSpec.BooleanValue item;
    public static ForgeConfigSpec.BooleanValue block;
    public static ForgeConfigSpec.BooleanValue entity;
    public static ForgeConfigSpec.BooleanValue spit;

    /**
     * AlwaysEdible and EnableEntityDamage default to true, while the three list-enable flags
     * default to false.
     */
    public static ForgeConfigSpec.BooleanValue AlwaysEdible;
    public static ForgeConfigSpec.BooleanValue EnableEntityDamage;
    public static ForgeConfigSpec.BooleanValue EnableEatWhiteList;
    public static ForgeConfigSpec.BooleanValue EnableSpitBlackList;
    public static ForgeConfigSpec.BooleanValue EnableSpitEffectList;

    /**
     * Two more switches, both defaulting to true.
     */
    public static ForgeConfigSpec.BooleanValue BlockSpitItem;
    public static ForgeConfigSpec.BooleanValue BlockItemSpitItem;

    /**
     * Lists of raw strings; each is defined with a validator that accepts any element, so
     * malformed entries are kept as written and any parsing happens wherever the strings are read.
     */
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> EatWhiteList;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> EatBlackList;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> SpitBlackList;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> EatSetList;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> EatEffectSetList;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> EatEntityEffectList;

    /**
     * Integer tunables, each bounded from 0 up to Integer.MAX_VALUE, so a negative value in the
     * file falls outside its allowed range.
     */
    public static ForgeConfigSpec.IntValue ParticleCount;
    public static ForgeConfigSpec.IntValue EatenCoolDown;
    public static ForgeConfigSpec.IntValue EntityDamageInterval;
    public static ForgeConfigSpec.IntValue EntityDamage;
    public static ForgeConfigSpec.IntValue SpitMaxCount;

    /**
     * Decimal multipliers bounded from 0.0 upward, both defaulting to 1.0.
     */
    public static ForgeConfigSpec.DoubleValue ConsumeCountMultiple;
    public static ForgeConfigSpec.DoubleValue SpitExpendMultiple;

    static {
        // A single builder collects every definition, and build() at the end turns them into
        // COMMON_CONFIG, so any new setting must be defined before that call.
        ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
        // push opens the general section, so every key defined below is stored under general in
        // the file, with this comment written above that section.
        COMMON_BUILDER.comment("General settings").push("general");

        // comment and translation apply only to the next define; the translation key labels the
        // setting in a config screen, and every key here shares the wildly.config prefix.
        item = COMMON_BUILDER
                .comment("item edible")
                .translation("wildly.config.item")
                .define("item", true);

        block = COMMON_BUILDER
                .comment("block edible")
                .translation("wildly.config.block")
                .define("block", true);

        // Same pattern as item and block: a boolean with default true.
        entity = COMMON_BUILDER
                .comment("entity edible")
                .translation("wildly.config.entity")
                .define("entity", true);

        // The file key is Spit with a capital S, not the field name spit, and its translation key
        // follows that spelling.
        spit = COMMON_BUILDER
                .comment("Enable Spit")
                .translation("wildly.config.Spit")
                .define("Spit", true);

        // A plain boolean switch with default true, read through AlwaysEdible.get().
        AlwaysEdible = COMMON_BUILDER
                .comment("Always Edible")
                .translation("wildly.config.AlwaysEdible")
                .define("AlwaysEdible",true);

        EnableEntityDamage = COMMON_BUILDER
                .comment("Enable Entity Damage")
                .translation("wildly.config.EnableEntityDamage")
                .define("EnableEntityDamage",true);

        // Defined in the same way as the switches above, with default true.
        BlockSpitItem = COMMON_BUILDER
                .comment("Block Spit Item")
                .translation("wildly.config.BlockSpitItem")
                .define("BlockSpitItem",true);

        BlockItemSpitItem = COMMON_BUILDER
                .comment("Block Item Spit Item")
                .translation("wildly.config.BlockItemSpitItem")
                .define("BlockItemSpitItem",true);

        // The field is ParticleCount but the file key is ParticlesCount, so a hand-edited config
        // file must use the latter spelling; the default is 10.
        ParticleCount = COMMON_BUILDER
                .comment("Eat Particles Count")
                .translation("wildly.config.ParticleCount")
                .defineInRange("ParticlesCount",10,0,Integer.MAX_VALUE);

        // Defaults to 21 with a floor of 0.
        SpitMaxCount = COMMON_BUILDER
                .comment("Spit Max Count")
                .translation("wildly.config.SpitMaxCount")
                .defineInRange("SpitMaxCount",21,0,Integer.MAX_VALUE);

        // Defaults to 0, the bottom of its range.
        EatenCoolDown = COMMON_BUILDER
                .comment("Eaten CoolDown")
                .translation("wildly.config.EatenCoolDown")
                .defineInRange("EatenCoolDown",0,0,Integer.MAX_VALUE);

        // EntityDamageInterval defaults to 10 and EntityDamage, below, to 1; both ranges allow 0.
        EntityDamageInterval = COMMON_BUILDER
                .comment("Entity Damage Interval")
                .translation("wildly.config.EntityDamageInterval")
                .defineInRange("EntityDamageInterval",10,0,Integer.MAX_VALUE);

        EntityDamage = COMMON_BUILDER
                .comment("Entity Damage")
                .translation("wildly.config.EntityDamage")
                .defineInRange("EntityDamage",1,0,Integer.MAX_VALUE);

        // The upper bound is the int Integer.MAX_VALUE passed where a double is expected, so it
        // widens to 2147483647.0.
        ConsumeCountMultiple = COMMON_BUILDER
                .comment("Consume Count Multiple")
                .translation("wildly.config.ConsumeCountMultiple")
                .defineInRange("ConsumeCountMultiple",1.0,0.0,Integer.MAX_VALUE);

        // Same range and default as ConsumeCountMultiple.
        SpitExpendMultiple = COMMON_BUILDER
                .comment("Spit Expend Multiple")
                .translation("wildly.config.SpitExpendMultiple")
                .defineInRange("SpitExpendMultiple",1.0,0.0,Integer.MAX_VALUE);

        // These three enable flags default to false, unlike the switches defined above them.
        EnableEatWhiteList = COMMON_BUILDER
                .comment("Enable Eat White List")
                .translation("wildly.config.EnableEatWhiteList")
                .define("EnableEatWhiteList",false);

        EnableSpitBlackList = COMMON_BUILDER
                .comment("Enable Spit Black List")
                .translation("wildly.config.EnableSpitBlackList")
                .define("EnableSpitBlackList",false);

        EnableSpitEffectList = COMMON_BUILDER
                .comment("Enable Spit Black Effect List")
                .translation("wildly.config.EnableSpitEffectList")
                .define("EnableSpitEffectList",false);

        // Each of these three lists gets a fresh empty ArrayList as its default, so an untouched
        // file starts with EatWhiteList, EatBlackList and SpitBlackList empty.
        EatWhiteList = COMMON_BUILDER.
                comment("Eat White List")
                .translation("wildly.config.EatWhiteList")
                .defineList("EatWhiteList",new ArrayList<>(),o -> true);

        EatBlackList = COMMON_BUILDER.
                comment("Eat Black List")
                .translation("wildly.config.EatBlackList")
                .defineList("EatBlackList",new ArrayList<>(),o -> true);

        SpitBlackList = COMMON_BUILDER.
                comment("Spit Black List")
                .translation("wildly.config.SpitBlackList")
                .defineList("SpitBlackList",new ArrayList<>(),o -> true);

        // The default holds a single entry, a namespaced id followed by two numbers;
        // Collections.singletonList makes that default list immutable.
        EatEntityEffectList = COMMON_BUILDER.
                comment("Eat Entity Effect List")
                .translation("wildly.config.EatEntityEffectList")
                .defineList("EatEntityEffectList", Collections.singletonList("minecraft:slowness,10,3"),o -> true);

        // The default comes from GetList, which is called here while the static block runs;
        // because the validator accepts anything, none of these strings is checked for format at
        // load.
        EatEffectSetList = COMMON_BUILDER.
                comment("Eat Effect Set List")
                .translation("wildly.config.EatEffectSetList")
                .defineList("EatEffectSetList", GetList(),o -> true);

        // The default is one entry made of a namespaced id and three numbers.
        EatSetList = COMMON_BUILDER.
                comment("Eat Set List")
                .translation("wildly.config.EatSetList")
                .defineList("EatSetList", Collections.singletonList("minecraft:bedrock,50,20,1"),o -> true);

        // build() has to follow the last define; a value defined on the builder after this call
        // would not be part of COMMON_CONFIG.
        COMMON_CONFIG = COMMON_BUILDER.build();
    }
    /**
     * Returns the default entries for EatEffectSetList. Every entry starts with a namespaced id,
     * and the second field is either another namespaced id, such as minecraft:luck, or a word such
     * as GiveExp, SpawnEntity, Dropped, explosion or ClearAllEffect; entries run from two fields,
     * as in minecraft:milk_bucket,ClearAllEffect, up to six.
     */
    static List<String> GetList()
    {
        // The same first id can appear many times, for example minecraft:golden_apple has seven
        // entries, one per effect. Text meant for NBT is wrapped between NBT markers, as in
        // NBT{Damage:1561}NBT, which keeps it as one field because it contains no comma.
        String[] list = {
                "minecraft:experience_bottle,GiveExp,7",
                "minecraft:creeper,SpawnEntity,minecraft:ocelot,1,1,NBT{Trusting:1b}NBT",
                "minecraft:diamond,Dropped,minecraft:diamond_sword:1561,1,0.1,NBT{Damage:1561}NBT",
                "minecraft:redstone_ore,Dropped,minecraft:redstone,1,0.2",
                "minecraft:coal_ore,Dropped,minecraft:coal,1,0.2",
                "minecraft:iron_ore,Dropped,minecraft:iron_ingot,1,0.2",
                "minecraft:gold_ore,Dropped,minecraft:gold_ingot,1,0.2",
                "minecraft:pufferfish,explosion,5,0.5",
                "minecraft:zombie,GiveExp,40",
                "minecraft:tnt,explosion,5",
                "minecraft:milk_bucket,ClearAllEffect",
                "minecraft:lapis_lazuli,GiveExp,15",
                "minecraft:lapis_block,GiveExp,200",
                "minecraft:lapis_ore,GiveExp,60",
                "minecraft:quartz,GiveExp,5",
                "minecraft:nether_quartz_ore,GiveExp,10",
                "minecraft:emerald_block,SpawnEntity,minecraft:villager,1",
                "minecraft:emerald,SpawnEntity,minecraft:villager,1,0.5",
                "minecraft:emerald,minecraft:luck,6000,2",
                "minecraft:emerald_block,minecraft:luck,25000,3",
                "minecraft:obsidian,minecraft:fire_resistance,6000,0",
                "minecraft:obsidian,minecraft:instant_damage,0,0,0.2",
                "minecraft:torch,minecraft:night_vision,6000,0",
                "minecraft:torch,minecraft:glowing,3600,0,0.3",
                "minecraft:iron_ingot,minecraft:resistance,1200,1",
                "minecraft:iron_nugget,minecraft:resistance,300,0",
                "minecraft:iron_ore,minecraft:resistance,2400,1",
                "minecraft:iron_block,minecraft:resistance,8000,1",
                "minecraft:gold_ingot,minecraft:absorption,1200,2",
                "minecraft:gold_nugget,minecraft:absorption,300,0",
                "minecraft:gold_ore,minecraft:absorption,2400,1",
                "minecraft:gold_block,minecraft:absorption,6000,2",
                "minecraft:gold_ingot,minecraft:strength,1200,1",
                "minecraft:gold_nugget,minecraft:strength,300,0",
                "minecraft:gold_ore,minecraft:strength,2400,1",
                "minecraft:gold_block,minecraft:strength,6000,2",
                "minecraft:coal_ore,minecraft:haste,1200,1",
                "minecraft:coal,minecraft:haste,600,0",
                "minecraft:coal_block,minecraft:haste,6000,2",
                "minecraft:redstone,minecraft:haste,600,1",
                "minecraft:redstone_ore,minecraft:haste,1200,1",
                "minecraft:redstone_block,minecraft:haste,6000,2",
                "minecraft:redstone,minecraft:night_vision,1200,0",
                "minecraft:redstone_ore,minecraft:night_vision,2400,0",
                "minecraft:redstone_block,minecraft:night_vision,12000,0",
                "minecraft:redstone_torch,minecraft:haste,2400,1",
                "minecraft:redstone_torch,minecraft:night_vision,12000,0",
                "minecraft:redstone_torch,minecraft:speed,2400,1",
                "minecraft:redstone,minecraft:speed,600,0",
                "minecraft:redstone_ore,minecraft:speed,1200,0",
                "minecraft:redstone_block,minecraft:speed,6000,1",
                "minecraft:golden_apple,minecraft:speed,2400,0",
                "minecraft:golden_apple,minecraft:strength,2400,0",
                "minecraft:golden_apple,minecraft:absorption,2400,1",
                "minecraft:golden_apple,minecraft:jump_boost,2400,0",
                "minecraft:golden_apple,minecraft:regeneration,600,0",
                "minecraft:golden_apple,minecraft:resistance,2400,0",
                "minecraft:golden_apple,minecraft:fire_resistance,2400,0",
                "minecraft:enchanted_golden_apple,minecraft:speed,4800,1",
                "minecraft:enchanted_golden_apple,minecraft:strength,4800,1",
                "minecraft:enchanted_golden_apple,minecraft:absorption,4800,3",
                "minecraft:enchanted_golden_apple,minecraft:jump_boost,4800,1",
                "minecraft:enchanted_golden_apple,minecraft:regeneration,1200,1",
                "minecraft:enchanted_golden_apple,minecraft:resistance,4800,1",
                "minecraft:enchanted_golden_apple,minecraft:fire_resistance,4800,0",
                "minecraft:lapis_lazuli,minecraft:jump_boost,1200,0",
                "minecraft:lapis_ore,minecraft:jump_boost,2400,0",
                "minecraft:lapis_block,minecraft:jump_boost,6000,0",
                "minecraft:lapis_lazuli,minecraft:regeneration,300,2",
                "minecraft:lapis_ore,minecraft:regeneration,600,2",
                "minecraft:lapis_block,minecraft:regeneration,1200,3",
                "minecraft:sand,minecraft:water_breathing,1200,0",
                "minecraft:sand,minecraft:blindness,300,0",
                "minecraft:glass,minecraft:invisibility,2400,0",
                "minecraft:stained_glass,minecraft:invisibility,1200,0",
                "minecraft:glass_pane,minecraft:invisibility,1200,0",
                "minecraft:diamond_ore,minecraft:instant_health,0,1",
                "minecraft:diamond,minecraft:instant_health,0,1",
                "minecraft:diamond_block,minecraft:instant_health,0,2",
                "minecraft:diamond_ore,minecraft:absorption,1200,2",
                "minecraft:diamond,minecraft:absorption,1200,1",
                "minecraft:diamond_block,minecraft:absorption,6000,2",
                "minecraft:diamond_ore,minecraft:strength,1200,2",
                "minecraft:diamond,minecraft:strength,1200,1",
                "minecraft:diamond_block,minecraft:strength,6000,2",
                "minecraft:diamond_ore,minecraft:speed,1200,2",
                "minecraft:diamond,minecraft:speed,1200,1",
                "minecraft:diamond_block,minecraft:speed,6000,2",
                "minecraft:diamond_ore,minecraft:night_vision,2400,2",
                "minecraft:diamond,minecraft:night_vision,2400,1",
                "minecraft:diamond_block,minecraft:night_vision,12000,2",
                "minecraft:diamond_ore,minecraft:haste,1200,2",
                "minecraft:diamond,minecraft:haste,1200,1",
                "minecraft:diamond_block,minecraft:haste,6000,2",
                "minecraft:coal_ore,minecraft:speed,600,2",
                "minecraft:coal,minecraft:speed,300,1",
                "minecraft:coal_block,minecraft:speed,1200,3",
                "minecraft:glowstone,minecraft:night_vision,12000,0",
                "minecraft:glowstone_dust,minecraft:night_vision,4200,0",
                "minecraft:glowstone_dust,minecraft:glowing,600,0,0.3",
                "minecraft:dirt,minecraft:weakness,200,1,0.5",
                "minecraft:dirt,minecraft:slowness,200,1,0.5",
                "minecraft:dirt,minecraft:hunger,300,2,0.3",
                "minecraft:log,minecraft:resistance,300,1,0.5",
                "minecraft:log,minecraft:slowness,200,1,0.5",
                "minecraft:planks,minecraft:resistance,300,1,0.3",
                "minecraft:planks,minecraft:slowness,200,1,0.5",
                "minecraft:grass,minecraft:luck,1200,1,0.5",
                "minecraft:grass,minecraft:speed,600,1,0.5",
                "minecraft:grass,minecraft:Regeneration,60,1,0.5",
                "minecraft:grass,minecraft:slowness,300,2,0.5",
                "minecraft:grass,minecraft:hunger,300,2,0.3",
                "minecraft:large_grass,minecraft:regeneration,100,1,0.3",
                "minecraft:large_grass,minecraft:speed,600,2,0.3",
                "minecraft:large_grass,minecraft:poison,100,0,0.1",
                "minecraft:stone,minecraft:resistance,200,1,0.5",
                "minecraft:stone,minecraft:slowness,200,3,0.5",
                "minecraft:cobblestone,minecraft:resistance,200,1,0.3",
                "minecraft:cobblestone,minecraft:mining_fatigue,200,2,0.5",
                "minecraft:cobblestone,minecraft:hunger,300,3,0.2"
        };
        // Arrays.asList wraps the array in a fixed-size list, so entries cannot be added to or
        // removed from this default; it still satisfies the list type that defineList expects.
        return Arrays.asList(list);
    }
}
