/* Stand-in for the game's BlockMushroom: a small mushroom that stays in low light on a solid block. */
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMushroom extends BlockBush {
	public BlockMushroom() {
	}

	@Override protected boolean func_185514_i(IBlockState state) { return state.func_185914_p(); }

	@Override
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
		IBlockState soil = world.func_180495_p(pos.func_177977_b());
		return soil.func_177230_c() == Blocks.field_150391_bh || world.func_175671_l(pos) < 13 && soil.func_177230_c().canSustainPlant(soil, world, pos.func_177977_b(), EnumFacing.UP, this);
	}
}
