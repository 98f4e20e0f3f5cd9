/* Stand-in for the game's ItemDye: dyes by metadata; bone meal (metadata 15) grows the IGrowable block it is used on. */
package net.minecraft.item;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDye extends Item {
	public ItemDye() {
		func_77627_a(true);
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float x, float y, float z) {
		ItemStack stack = player.func_184586_b(hand);
		// On other metadata the game passes rather than fails, and it plants cocoa beans with
		// brown dye (metadata 3).
		if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack) || stack.func_77960_j() != 15) return EnumActionResult.FAIL;
		return func_179234_a(stack, world, pos) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
	}

	public static boolean func_179234_a(ItemStack stack, World world, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		if (!(state.func_177230_c() instanceof IGrowable)) return false;
		IGrowable growable = (IGrowable) state.func_177230_c();
		if (!growable.func_176473_a(world, pos, state, world.field_72995_K)) return false;
		if (!world.field_72995_K) {
			if (growable.func_180670_a(world, world.field_73012_v, pos, state)) growable.func_176474_b(world, world.field_73012_v, pos, state);
			stack.func_190918_g(1);
		}
		return true;
	}
}
