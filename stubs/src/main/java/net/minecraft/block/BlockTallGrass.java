/* Stand-in for the game's BlockTallGrass: dead bush, grass or fern kept in the metadata; replaceable, and drops nothing by itself. */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockTallGrass extends BlockBush {
	public static final PropertyEnum<EnumType> field_176497_a = PropertyEnum.func_177709_a("type", EnumType.class);

	public BlockTallGrass() {
		super(Material.field_151582_l);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176497_a}); }
	/**
	 * Meta 4 gives grass here, while the game maps any out-of-range meta to a dead bush.
	 */
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176497_a, EnumType.values()[meta % 3]); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176497_a).ordinal(); }
	@Override public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return true; }
	/**
	 * The game instead drops wheat seeds on one break in eight.
	 */
	@Override public Item func_180660_a(IBlockState state, Random random, int fortune) { return Items.field_190931_a; }

	public enum EnumType implements IStringSerializable {
		DEAD_BUSH, GRASS, FERN;
		@Override public String func_176610_l() { return name().toLowerCase(); }
	}
}
