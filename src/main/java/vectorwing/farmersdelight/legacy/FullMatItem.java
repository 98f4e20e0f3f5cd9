/*
 * Places a two-block mat: one half goes at the clicked spot and the other one step further in the
 * direction the player faces, and nothing is placed unless both spots pass every check.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class FullMatItem extends ItemBlock
{
	
	public FullMatItem(Block block)
	{
		super(block);
	}
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
	                                      EnumFacing side, float hx, float hy, float hz)
	{
		ItemStack stack = player.func_184586_b(hand);
		// If the clicked block cannot be replaced, the mat starts on the neighbouring block on the
		// clicked side instead.
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos))
		{
			pos = pos.func_177972_a(side);
		}
		EnumFacing facing = player.func_174811_aO();
		BlockPos pair = pos.func_177972_a(facing);
		// Both halves must be loaded, replaceable, editable by the player and resting on a non-air
		// block. Only the first half's height is tested, because the second half is a horizontal
		// step away at the same height.
		if (!world.func_175667_e(pair) ||
		    !world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) ||
		    !world.func_180495_p(pair).func_177230_c().func_176200_f(world, pair) ||
		    !player.func_175151_a(pos, side, stack) ||
		    !player.func_175151_a(pair, side, stack) ||
		    world.func_175623_d(pos.func_177977_b()) ||
		    world.func_175623_d(pair.func_177977_b()) ||
		    pos.func_177956_o() >= 256)
		{
			return EnumActionResult.FAIL;
		}
		if (!world.field_72995_K)
		{
			// Runs on the server only. The near half gets HEAD false and the far half HEAD true,
			// both facing the player's way, and one item is used up unless the player is in
			// creative.
			IBlockState state = Content.fullMat.func_176223_P()
					.func_177226_a(MatBlock.FACING, facing).func_177226_a(MatBlock.HEAD, false);
			world.func_180501_a(pos, state, 2);
			world.func_180501_a(pair, state.func_177226_a(MatBlock.HEAD, true), 2);
			world.func_175685_c(pos, Content.fullMat, false);
			world.func_175685_c(pair, Content.fullMat, false);
			if (!player.field_71075_bZ.field_75098_d)
			{
				Stacks.shrink(stack, 1);
			}
		}
		return EnumActionResult.SUCCESS;
	}
	
}
