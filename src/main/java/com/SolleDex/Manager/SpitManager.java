/*
 * Keeps a short per-player history of what was eaten and lets the player spit the newest entry
 * back out. The first two Eat overloads take an item stack or a living entity, check the Spit
 * switch and AllowSpit, serialise the meal to NBT and push it onto the player's list in Saved.
 * Spit pops the newest record and recreates the item or entity. It then strips related effects,
 * hands the resource to EatenManager.RemoveEffect and passes the saved food value back negated.
 * Saved is a shared static map keyed by the player's m_6302_ string.
 */
package com.SolleDex.Manager;

import com.SolleDex.Base.EatenType;
import com.SolleDex.Base.SpitSaved;
import com.SolleDex.WildlyConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.registries.ForgeRegistries;

public class SpitManager {

    /**
     * Each list is ordered oldest first, and Spit reads and removes from the end, so it acts as a
     * stack.
     */
    public static HashMap<String, List<SpitSaved>> Saved = new HashMap<>();

    /**
     * Same rule as EatenManager.AllowEat, using SpitList and SpitListMode instead.
     */
    public static boolean AllowSpit(ResourceLocation Resource) {
        String ResourceText = Resource.toString();

        if (!WildlyConfig.SpitListMode) {
            for (String Text : WildlyConfig.SpitList) {
                if (Text.equalsIgnoreCase(ResourceText)) return false;
            }
            return true;
        } else {
            for (String Text : WildlyConfig.SpitList) {
                if (Text.equalsIgnoreCase(ResourceText)) return true;
            }
            return false;
        }
    }

    public static void Eat(ServerPlayer Player, int Food, float Stat, ItemStack Stack) {
        if (!WildlyConfig.Spit) return;

        if (Stack == null) return;
        ResourceLocation Resource = ForgeRegistries.ITEMS.getKey(Stack.m_41720_());
        if (Resource == null) return;
        if(!AllowSpit(Resource)) return;

        ItemStack ToSaved = Stack.m_41777_();
        // The saved copy's count is forced to 1, so a spit from a stack of 16 returns one item.
        ToSaved.m_41764_(1);

        Eat(Player, EatenType.Item, Resource, Food, Stat, ToSaved.m_41739_(new CompoundTag()));
    }

    public static void Eat(ServerPlayer Player, int Food, float Stat, LivingEntity ToEat) {
        if (!WildlyConfig.Spit) return;

        ResourceLocation Resource = ForgeRegistries.ENTITY_TYPES.getKey(ToEat.m_6095_());

        if (Resource == null) return;
        if(!AllowSpit(Resource)) return;

        CompoundTag Tag = new CompoundTag();
        // The entity's state is written into Tag, which Spit later gives to m_20645_ to rebuild
        // it.
        ToEat.m_20223_(Tag);
        Eat(Player, EatenType.Entity, Resource, Food, Stat, Tag);
    }

    /**
     * This core overload checks neither WildlyConfig.Spit nor AllowSpit, so direct callers bypass
     * both filters.
     */
    public static void Eat(ServerPlayer Player, EatenType Type, ResourceLocation Resource, int Food, float Stat, CompoundTag ToEat) {
        List<SpitSaved> ToSaved = Saved.getOrDefault(Player.m_6302_(), new ArrayList<>());
        // Stat is truncated to int here, so 0.6 is stored as 0.
        ToSaved.add(new SpitSaved(Type, Resource, Food, (int) Stat, ToEat));
        // The cap is applied after adding: a list holding 19 entries grows to 20 and then drops
        // its oldest, so at most 19 are kept.
        if (ToSaved.size() >= 20) ToSaved.remove(0);
        // The put is needed for a player's first entry, because getOrDefault returned a fresh list
        // that is not yet in the map.
        Saved.put(Player.m_6302_(), ToSaved);
    }

    public static void Spit(ServerPlayer Player) {
        if (!WildlyConfig.Spit) return;

        // A player with no history gets an unstored empty list and returns below without changing
        // Saved.
        List<SpitSaved> ToSaved = Saved.getOrDefault(Player.m_6302_(), new ArrayList<>());

        if(ToSaved.isEmpty()) return;

        ServerLevel World = Player.m_284548_();
        // The sound and particle play once per spit, before the record's type is examined.
        World.m_6263_(null, Player.m_20182_().m_7096_(), Player.m_20182_().m_7098_(),
                Player.m_20182_().m_7094_(), SoundEvents.f_12098_, SoundSource.PLAYERS, 1.0F,
                1.0F + (World.f_46441_.m_188501_() - World.f_46441_.m_188501_()) * 0.2F);
        EatenManager.SendParticle(-1, Player);
        int Index = ToSaved.size() - 1;
        SpitSaved ToSpit = ToSaved.get(Index);

        switch (ToSpit.GetType()) {
            case Item -> {
                ItemStack item = ItemStack.m_41712_(ToSpit.GetCompoundTag());
                // When m_41472_ is true, each effect listed by m_41473_().m_38749_() is removed if
                // the player has it. Otherwise the potion effects PotionUtils reads from the stack
                // are removed. The stack is dropped in both cases.
                if (item.m_41720_().m_41472_()) {
                    item.m_41720_().m_41473_().m_38749_().forEach(effect -> {
                        if (Player.m_21023_(effect.getFirst().m_19544_())) Player.m_21195_(effect.getFirst().m_19544_());
                    });
                } else if(PotionUtils.m_43547_(item).size() > 0) {
                    for(MobEffectInstance PotionEffect : PotionUtils.m_43547_(item)) {
                        if (Player.m_21023_(PotionEffect.m_19544_())) Player.m_21195_(PotionEffect.m_19544_());
                    }
                }
                Player.m_36176_(item, false);
            }
            case Entity -> {
                // The entity is rebuilt from the saved tag at the eye position with the look
                // vector as motion. A null result spawns nothing.
                Entity entity = EntityType.m_20645_(ToSpit.GetCompoundTag(), World, (ToSpawn) -> {
                    ToSpawn.m_146884_(Player.m_146892_());
                    ToSpawn.m_20256_(Player.m_20154_());
                    return ToSpawn;
                });
                if (entity != null) World.m_7967_(entity);
            }
        }

        // Undoes Potion and Exp entries from EffectList for the same resource. The saved food
        // value is then passed negated, 4 as -4, together with the saved stat.
        EatenManager.RemoveEffect(ToSpit.GetResourceLocation(), Player);
        Player.m_36324_().m_38707_(-ToSpit.GetFood(), ToSpit.GetStat());

        // Index still points at the record read above, and removing it only here leaves the list
        // unchanged if any earlier step throws.
        ToSaved.remove(Index);
    }
}
