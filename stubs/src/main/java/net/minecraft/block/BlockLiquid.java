/* Stand-in for the game's BlockLiquid: water or lava with a level (0 for a source block); replaceable and without collision. */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Render layer and render type stay at the block defaults here, whereas the game draws water
 * translucent and both liquids through its liquid renderer.
 */
public class BlockLiquid extends Block {
	public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

	public BlockLiquid(Material material) {
		super(material);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176367_b, 0));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176367_b}); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176367_b, meta & 15); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176367_b); }
	@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185506_k; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public boolean func_176209_a(IBlockState state, boolean liquid) { return liquid && state.func_177229_b(field_176367_b) == 0; }
	@Override public Item func_180660_a(IBlockState state, Random random, int fortune) { return Items.field_190931_a; }
}
