/* Stand-in for the game's GuiEditSign: the screen editing a sign's text, named by the mod only as a class. */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.tileentity.TileEntitySign;

public class GuiEditSign extends GuiScreen {
	public GuiEditSign(TileEntitySign sign) {}
}
