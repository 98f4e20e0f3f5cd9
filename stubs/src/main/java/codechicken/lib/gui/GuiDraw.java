/* Stand-in for CodeChickenLib's GuiDraw: texture binding and drawing for NEI's screens; draws nothing here. */
package codechicken.lib.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public final class GuiDraw {
	private GuiDraw() {}

	public static void changeTexture(String texture) { Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(texture)); }
	public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {}
}
