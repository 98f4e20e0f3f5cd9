/* Stand-in for the game's BehaviorDefaultDispenseItem: drops one item in front of the dispenser, then plays its sound and particles. */
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {
	@Override
	public final ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
		ItemStack result = func_82487_b(source, stack);
		func_82485_a(source);
		func_82489_a(source, source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a));
		return result;
	}

	protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
		EnumFacing facing = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
		BlockPos front = source.func_180699_d().func_177972_a(facing);
		// The game drops the item from a point just outside the dispenser's face and gives it a
		// random velocity. This stub sets no velocity itself and places the item at the centre of
		// the block in front.
		source.func_82618_k().func_72838_d(new EntityItem(source.func_82618_k(), front.func_177958_n() + 0.5D, front.func_177956_o() + 0.5D, front.func_177952_p() + 0.5D, stack.func_77979_a(1)));
		return stack;
	}

	protected void func_82485_a(IBlockSource source) {}
	protected void func_82489_a(IBlockSource source, EnumFacing facing) {}
}
