/*
 * Pure helpers: `comfort` decides from hurt, regeneration and hunger values whether the comfort
 * effect applies. `activityExhaustion` lowers positive exhaustion by an allowance, never below
 * zero.
 */
package vectorwing.farmersdelight.legacy.api;

public final class EffectRules {
	private EffectRules() {}
	public static boolean comfort(boolean regeneration, boolean player, float saturation, boolean naturalRegen, int hunger, boolean hurt) {
		return hurt && !regeneration && (!player || saturation <= 0F && (!naturalRegen || hunger < 18));
	}
	public static float activityExhaustion(float amount, float allowance) {
		return amount > 0F ? Math.max(0F, amount - allowance) : amount;
	}
}
