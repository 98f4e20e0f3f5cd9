/* Stand-in for the game's MathHelper; holds only what the mod calls. */
package net.minecraft.util.math;

public final class MathHelper {
	private MathHelper() {}

	public static int func_76128_c(double value) { return (int) Math.floor(value); }
}
