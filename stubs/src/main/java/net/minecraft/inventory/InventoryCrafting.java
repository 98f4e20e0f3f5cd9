/* Stand-in for the game's InventoryCrafting: a crafting grid of a width and height. */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic {
	private final int width, height;

	public InventoryCrafting(Container container, int width, int height) {
		super("container.crafting", false, width * height);
		this.width = width;
		this.height = height;
	}

	public int func_174922_i() { return width; }
	public int func_174923_h() { return height; }
	public ItemStack func_70463_b(int x, int y) { return x >= 0 && x < width && y >= 0 && y < height ? func_70301_a(x + y * width) : ItemStack.field_190927_a; }
}
