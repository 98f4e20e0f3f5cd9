/* Stand-in for the game's RandomValueRange: a range of values to roll from. */
package net.minecraft.world.storage.loot;

public class RandomValueRange {
	private final float min, max;

	public RandomValueRange(float value) {
		this(value, value);
	}

	public RandomValueRange(float min, float max) {
		this.min = min;
		this.max = max;
	}

	public float func_186509_a() { return min; }
}
