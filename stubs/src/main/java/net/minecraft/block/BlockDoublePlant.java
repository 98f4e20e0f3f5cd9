/* Stand-in for the game's BlockDoublePlant: a two-block plant whose variant and half are kept in the metadata (upper half adds 8). */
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

public class BlockDoublePlant extends BlockBush {
	public static final PropertyEnum<EnumPlantType> field_176493_a = PropertyEnum.func_177709_a("variant", EnumPlantType.class);
	public static final PropertyEnum<EnumBlockHalf> field_176492_b = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);

	public BlockDoublePlant() {
		super(Material.field_151582_l);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176492_b, field_176493_a}); }
	/**
	 * The upper half keeps its variant in the low bits here, while the game's upper half stores 8
	 * plus a horizontal facing and takes its variant from the lower block.
	 */
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176493_a).ordinal() | (state.func_177229_b(field_176492_b) == EnumBlockHalf.UPPER ? 8 : 0); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176493_a, EnumPlantType.values()[(meta & 7) % 6]).func_177226_a(field_176492_b, (meta & 8) != 0 ? EnumBlockHalf.UPPER : EnumBlockHalf.LOWER); }
	@Override public Item func_180660_a(IBlockState state, Random random, int fortune) { return Items.field_190931_a; }

	public enum EnumPlantType implements IStringSerializable {
		SUNFLOWER, SYRINGA, GRASS, FERN, ROSE, PAEONIA;
		@Override public String func_176610_l() { return name().toLowerCase(); }
	}

	public enum EnumBlockHalf implements IStringSerializable {
		UPPER, LOWER;
		@Override public String func_176610_l() { return name().toLowerCase(); }
	}
}
