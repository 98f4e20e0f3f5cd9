/* Stand-in for the game's GlStateManager: the GL state calls the mod makes; nothing is drawn here. */
package net.minecraft.client.renderer;

public final class GlStateManager {
	private GlStateManager() {}

	public static void func_179094_E() {}
	public static void func_179121_F() {}
	public static void func_179137_b(double x, double y, double z) {}
	public static void func_179114_b(float angle, float x, float y, float z) {}
	public static void func_179152_a(float x, float y, float z) {}
	public static void func_179131_c(float red, float green, float blue, float alpha) {}
}
