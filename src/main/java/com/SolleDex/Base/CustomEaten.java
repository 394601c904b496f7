/*
 * Parses comma-separated text entries into records of a resource id and three integers. It keeps
 * them in a static list that Transform rebuilds and looks one up by id. Customs starts null, so
 * Transform must run before Get.
 */
package com.SolleDex.Base;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class CustomEaten {
    public static List<CustomEaten> Customs;
    private final String Resource;
    private final int Consume;
    private final int Food;
    private final int Stat;
    /**
     * Fields are read by position: id, then three integers. For example, "minecraft:apple,3,4,2"
     * gives Consume 3, Food 4 and Stat 2. Fewer than four fields, or an integer with spaces or
     * letters, throws.
     */
    public CustomEaten(String Text){
        String [] Split = Text.split(",");
        Resource = Split[0];
        Consume = Integer.parseInt(Split[1]);
        Food = Integer.parseInt(Split[2]);
        Stat = Integer.parseInt(Split[3]);
    }

    public int GetFoodLevel(){
        return this.Food;
    }

    public int GetStat(){
        return this.Stat;
    }

    public int GetConsume(){
        return this.Consume;
    }

    /**
     * Scans in list order and returns the first entry whose id equals the location's string form,
     * ignoring case, or null if none matches.
     */
    public static CustomEaten Get(ResourceLocation Resource){
        String ResourceText = Resource.toString();
        for (CustomEaten Custom : Customs) {
            if (Custom.Resource.equalsIgnoreCase(ResourceText)) {
                return Custom;
            }
        }
        return null;
    }

    public static void Transform(List<String> ToTransform) {
        // Replaces the whole list, so entries from an earlier call are dropped.
        Customs = new ArrayList<>();
        for (String Transform : ToTransform) {
            Customs.add(new CustomEaten(Transform));
        }
    }

}
