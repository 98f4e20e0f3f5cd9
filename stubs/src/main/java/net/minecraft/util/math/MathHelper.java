/* Stand-in for the game's MathHelper; holds only what the mod calls. */
package net.minecraft.util.math;

public final class MathHelper {
	private MathHelper() {}

	public static int func_76128_c(double value) { return (int) Math.floor(value); }
	public static int func_76141_d(float value) { return (int) Math.floor(value); }
	public static float func_76126_a(float value) { return (float) Math.sin(value); }
	public static float func_76134_b(float value) { return (float) Math.cos(value); }
}
