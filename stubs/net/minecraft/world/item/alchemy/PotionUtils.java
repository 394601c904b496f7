// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    /** The effects of the potion that the stack's "Potion" tag names; none for other stacks. */
    public static List<MobEffectInstance> m_43547_(ItemStack Stack) {
        // Custom effects in the tag are ignored here, unlike Minecraft.
        return Stack.getTag() == null ? List.of() : Potion.m_43489_(Stack.getTag().getString("Potion")).m_43488_();
    }
}
