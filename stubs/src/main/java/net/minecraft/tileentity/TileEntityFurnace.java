/* Stand-in for the game's TileEntityFurnace: the burn time of a fuel, asked of Forge's fuel event first. */
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;

public class TileEntityFurnace extends TileEntity {
	public static int func_145952_a(ItemStack stack) {
		if (stack.func_190926_b()) return 0;
		int burnTime = ForgeEventFactory.getItemBurnTime(stack);
		return burnTime >= 0 ? burnTime : 0;
	}
}
