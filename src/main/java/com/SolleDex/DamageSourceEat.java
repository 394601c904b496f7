/*
 * Supplies the damage source used when a player is eaten, and builds a death message from the
 * damage type's translation key. It picks a two-name message when the victim reports a related
 * entity and the '.player' variant of the key can be translated.
 */
package com.SolleDex;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;

public class DamageSourceEat extends DamageSource
{
    protected DamageSourceEat(String damageType)
    {
        super(damageType);
    }
    public static DamageSource causePlayerDamage(EntityPlayer player)
    {
        // Returns a plain entity damage source of type eatdeath credited to the eater, not an
        // instance of this class.
        return new EntityDamageSource("eatdeath", player);
    }
    public ITextComponent func_151519_b(EntityLivingBase entityLivingBaseIn)
    {
        EntityLivingBase entitylivingbase1 = entityLivingBaseIn.func_94060_bK();
        String s = "death.attack." + this.field_76373_n;
        String s1 = s + ".player";
        return (ITextComponent)(entitylivingbase1 != null && I18n.func_94522_b(s1) ? new TextComponentTranslation(s1, new Object[] {entityLivingBaseIn.func_145748_c_(), entitylivingbase1.func_145748_c_()}) : new TextComponentTranslation(s, new Object[] {entityLivingBaseIn.func_145748_c_()}));
    }
}
