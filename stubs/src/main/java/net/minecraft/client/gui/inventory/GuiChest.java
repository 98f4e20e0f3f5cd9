/* Stand-in for the game's GuiChest: the chest screen over a ContainerChest of the client's player; draws nothing here. */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;

public class GuiChest extends GuiContainer {
	public GuiChest(IInventory playerInventory, IInventory chest) {
		super(new ContainerChest(playerInventory, chest, Minecraft.func_71410_x().field_71439_g));
	}

	@Override protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
