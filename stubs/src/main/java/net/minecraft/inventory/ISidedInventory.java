/* Stand-in for the game's ISidedInventory: an inventory whose slots depend on the side used. */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public interface ISidedInventory extends IInventory {
	int[] func_180463_a(EnumFacing side);
	boolean func_180462_a(int slot, ItemStack stack, EnumFacing side);
	boolean func_180461_b(int slot, ItemStack stack, EnumFacing side);
}
