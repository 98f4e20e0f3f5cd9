/*
 * Two combat hooks that read the stack returned by func_184614_ca. knockback scales a modifier: it
 * doubles it for a skillet and subtracts 0.1 for a knife, never going below zero. backstab is a
 * LivingHurtEvent handler. It raises the damage when a player hits from behind with a knife that
 * has the backstabbing enchantment.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class ToolCombat {
    public static float knockback(float modifier, Entity entity) {
        // A non-living entity holds no stack, so the modifier is returned unchanged.
        if (!(entity instanceof EntityLivingBase)) return modifier;
        ItemStack stack = ((EntityLivingBase)entity).func_184614_ca();
        if (!Stacks.empty(stack) && stack.func_77973_b() instanceof SkilletItem) return modifier * 2.0f;
        // Example: 0.05 would become -0.05, so it is clamped to 0.
        if (Ingredients.isKnife(stack)) return Math.max(0.0f, modifier - 0.1f);
        return modifier;
    }

    @SubscribeEvent
    public void backstab(final LivingHurtEvent event) {
        DamageSource source = event.getSource();
        Entity attacker = source.func_76346_g();
        EntityLivingBase victim = event.getEntityLiving();
        // This runs only on the server and only for player attackers. Sources for which
        // func_76352_a or func_82725_o is true are skipped.
        if (victim.field_70170_p.field_72995_K || !(attacker instanceof EntityPlayer) || source.func_76352_a() || source.func_82725_o()) return;
        ItemStack stack = ((EntityPlayer)attacker).func_184614_ca();
        if (!Ingredients.isKnife(stack)) return;
        int level = EnchantmentHelper.func_77506_a(Content.backstabbing, stack);
        if (level <= 0) return;
        double dx = attacker.field_70165_t - victim.field_70165_t;
        double dy = attacker.field_70163_u - victim.field_70163_u;
        double dz = attacker.field_70161_v - victim.field_70161_v;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // If the two positions are the same, the division below would be by zero.
        if (length < 1.0E-8) return;
        Vec3d look = victim.func_70676_i(1.0f);
        // The horizontal dot product with the victim's look vector is divided by the full
        // distance. For example, an attacker 2 blocks straight behind gives -2 / 2 = -1, which is
        // below -0.5, so the hit counts.
        if ((dx * look.field_72450_a + dz * look.field_72449_c) / length >= -0.5) return;
        // Level 1 multiplies the damage by 1.4, and level 3 by 2.2.
        event.setAmount(event.getAmount() * (1.0f + 0.4f * level));
        victim.field_70170_p.func_184148_a(null, attacker.field_70165_t, attacker.field_70163_u, attacker.field_70161_v, SoundEvents.field_187718_dS, SoundCategory.PLAYERS, 1.0f, 1.0f);
    }
}
