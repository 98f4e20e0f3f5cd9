/* Stand-in for the game's IBehaviorDispenseItem: what a dispenser does with a stack. */
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;

public interface IBehaviorDispenseItem {
	ItemStack func_82482_a(IBlockSource source, ItemStack stack);
}
