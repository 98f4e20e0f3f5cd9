/*
 * Passes the first float argument of knockBack, the strength, through ToolCombat.knockback
 * together with the attacker before the vanilla method uses it. The remaining arguments are
 * captured only to match the target's signature.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import vectorwing.farmersdelight.legacy.ToolCombat;

@Mixin(EntityLivingBase.class)
public abstract class ToolKnockbackMixin {
	@ModifyVariable(
			method = "knockBack(Lnet/minecraft/entity/Entity;FDD)V",
			at = @At("HEAD"),
			argsOnly = true,
			ordinal = 0,
			require = 1
	)
	private float farmersdelight$toolStrength(float value, Entity attacker, float strength,
			double x, double z) {
		return ToolCombat.knockback(value, attacker);
	}
}
