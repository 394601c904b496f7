/*
 * Holds one spat-out entry: its kind, its resource id, two food values and its NBT. The NBT is
 * stored as SNBT text and parsed again on each GetCompoundTag call, so each caller gets its own
 * tag.
 */
package com.SolleDex.Base;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;

public class SpitSaved {
    private EatenType Type;
    private ResourceLocation ResourceId;
    private int FoodLevel;
    private int FoodStat;
    private String Saved;
    public SpitSaved(EatenType type, ResourceLocation ID, int Food, int Stat, CompoundTag Tag) {
        this.Type = type;
        this.ResourceId = ID;
        // Food is stored two higher than given, so 4 becomes 6.
        this.FoodLevel = Food + 2;
        this.FoodStat = Stat;
        this.Saved = Tag.toString();
    }

    public ResourceLocation GetResourceLocation() {
        return this.ResourceId;
    }

    public CompoundTag GetCompoundTag() {
        try {
            // A parse failure surfaces as an unchecked RuntimeException.
            return TagParser.m_129359_(this.Saved);
        } catch (CommandSyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public int GetFood() {
        return this.FoodLevel;
    }

    public int GetStat() {
        return this.FoodStat;
    }

    public EatenType GetType() {
        return this.Type;
    }
}
