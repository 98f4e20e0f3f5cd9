/* Stand-in for the game's BlockContainer: a block with a tile entity, removed with the block. */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
	protected BlockContainer(Material material) {
		super(material);
	}

	@Override public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.INVISIBLE; }

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		super.func_180663_b(world, pos, state);
		world.func_175713_t(pos);
	}

	@Override
	public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int parameter) {
		TileEntity tile = world.func_175625_s(pos);
		return tile != null && tile.func_145842_c(id, parameter);
	}
}
