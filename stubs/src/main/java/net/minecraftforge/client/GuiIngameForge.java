/* Stand-in for Forge's GuiIngameForge: the HUD, with the heights taken so far by the bars left and right of the hotbar; draws nothing here. */
package net.minecraftforge.client;

import net.minecraft.client.gui.GuiIngame;

public class GuiIngameForge extends GuiIngame {
	public static int left_height = 39;
	public static int right_height = 39;
}
