/*
 * A plain mutable record for one food: its stats, flags, and either a single effect or an `Effect`
 * array. Unset values default to a stack size of 64 and a chance of 1.
 */
package vectorwing.farmersdelight.legacy.api;

public final class FoodDefinition {
	public String id;
	public int nutrition, duration, amplifier, stackSize = 64;
	public float saturation, chance = 1F;
	public boolean meat, fast, alwaysEat;
	public String effect, container, action;
	public Effect[] effects;
	public static final class Effect {
		public String effect;
		public int duration, amplifier;
		public float chance = 1F;
	}
}
