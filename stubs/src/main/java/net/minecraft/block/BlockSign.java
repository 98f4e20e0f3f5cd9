/* Stand-in for the game's BlockSign: a sign block with a TileEntitySign, no collision, dropping a sign. */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSign extends BlockContainer {
	protected static final AxisAlignedBB field_185578_b = new AxisAlignedBB(0.25D, 0D, 0.25D, 0.75D, 1D, 0.75D);

	protected BlockSign() {
		super(Material.field_151575_d);
	}

	@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185578_b; }
	@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185506_k; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public TileEntity func_149915_a(World world, int meta) { return new TileEntitySign(); }
	@Override public Item func_180660_a(IBlockState state, Random random, int fortune) { return Items.field_151155_ap; }
}
