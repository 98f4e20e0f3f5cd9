/* Stand-in for the game's Gui: drawing helpers that draw nothing here. */
package net.minecraft.client.gui;

public class Gui {
	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {}
}
