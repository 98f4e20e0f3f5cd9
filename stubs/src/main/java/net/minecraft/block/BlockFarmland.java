/* Stand-in for the game's BlockFarmland: tilled soil with a moisture level from 0 to 7, fertile while moist, trampled by falls. */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFarmland extends Block {
	public static final PropertyInteger field_176531_a = PropertyInteger.func_177719_a("moisture", 0, 7);
	protected static final AxisAlignedBB field_194405_c = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.9375D, 1D);

	protected BlockFarmland() {
		super(Material.field_151578_c);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176531_a, 0));
		// Random ticks do nothing here, so moisture stays as placed, unlike the game.
		func_149675_a(true);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176531_a}); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176531_a, meta & 7); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176531_a); }
	@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_194405_c; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public Item func_180660_a(IBlockState state, Random random, int fortune) { return Item.func_150898_a(Blocks.field_150346_d); }
	@Override public boolean isFertile(World world, BlockPos pos) { return world.func_180495_p(pos).func_177229_b(field_176531_a) > 0; }

	/** A fall of more than half a block tramples farmland back to dirt. */
	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float distance) {
		// Any entity falling more than 0.5 always tramples here, while the game tramples with a
		// chance of fall minus 0.5, and only for living entities that are large enough.
		if (!world.field_72995_K && distance > 0.5F) world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
		super.func_180658_a(world, pos, entity, distance);
	}
}
