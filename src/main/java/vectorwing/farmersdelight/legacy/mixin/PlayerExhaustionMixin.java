/*
 * Limits how much exhaustion a player with the nourishment effect is spared per tick. The
 * addExhaustion argument is rewritten at HEAD through EffectRules.activityExhaustion. Two
 * per-player fields share a budget of 0.10 total reduction for each value of field_70173_aa.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.Settings;
import vectorwing.farmersdelight.legacy.api.EffectRules;

@Mixin(EntityPlayer.class)
public abstract class PlayerExhaustionMixin {
	@Unique
	private int farmersdelight$budgetTick = Integer.MIN_VALUE;
	@Unique
	private float farmersdelight$remaining;

	@ModifyVariable(
			method = "addExhaustion(F)V",
			at = @At("HEAD"),
			argsOnly = true,
			require = 1
	)
	private float farmersdelight$reduceActivity(float amount) {
		EntityPlayer player = (EntityPlayer)(Object)this;

		if (player.field_70170_p.field_72995_K
				|| !Settings.nourishment
				|| Content.nourishment == null
				|| !player.func_70644_a(Content.nourishment)
				|| amount <= 0.0f) {
			// Calls where field_72995_K is set, where the setting or the effect is absent, or
			// where the amount is not positive pass through unchanged.
			return amount;
		}

		// The reduction budget is reset once per tick
		if (farmersdelight$budgetTick != player.field_70173_aa) {
			farmersdelight$budgetTick = player.field_70173_aa;
			farmersdelight$remaining = 0.10f;
		}

		float reduced = EffectRules.activityExhaustion(amount, farmersdelight$remaining);
		// For example, if 0.3 is reduced to 0.25, the budget drops from 0.10 to 0.05, and Math.max
		// keeps it from going below zero.
		farmersdelight$remaining = Math.max(0.0f, farmersdelight$remaining - (amount - reduced));
		return reduced;
	}
}
