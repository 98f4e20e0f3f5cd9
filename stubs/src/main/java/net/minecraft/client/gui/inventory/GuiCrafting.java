/* Stand-in for the game's GuiCrafting: the crafting table's screen, named by the mod only as a class. */
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiCrafting extends GuiContainer {
	public GuiCrafting(Container container) {
		super(container);
	}

	@Override protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
