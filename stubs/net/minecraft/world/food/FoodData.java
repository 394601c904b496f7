// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.food;

public class FoodData {
    private int FoodLevel = 20;
    private float SaturationLevel = 5.0F;

    public void m_38707_(int Food, float Modifier) {
        FoodLevel = Math.min(FoodLevel + Food, 20);
        SaturationLevel = Math.min(SaturationLevel + Food * Modifier * 2.0F, FoodLevel);
    }

    public boolean m_38721_() {
        return FoodLevel < 20;
    }

    public int getFoodLevel() {
        return FoodLevel;
    }

    public void setFoodLevel(int FoodLevel) {
        this.FoodLevel = FoodLevel;
    }

    public float getSaturationLevel() {
        return SaturationLevel;
    }
}
