/* Stand-in for the game's BlockDirt: dirt with its variant (plain, coarse, podzol) kept in the metadata. */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockDirt extends Block {
	public static final PropertyEnum<DirtType> field_176386_a = PropertyEnum.func_177709_a("variant", DirtType.class);

	public BlockDirt() {
		super(Material.field_151578_c);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176386_a}); }
	/**
	 * Meta 3 and upward wraps around here (4 gives coarse dirt), while the game's variant lookup
	 * turns any out-of-range meta into plain dirt.
	 */
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176386_a, DirtType.values()[meta % 3]); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176386_a).ordinal(); }
	@Override public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176386_a) == DirtType.PODZOL ? 0 : func_176201_c(state); }

	public enum DirtType implements IStringSerializable {
		DIRT("dirt"), COARSE_DIRT("coarse_dirt"), PODZOL("podzol");
		private final String name;
		DirtType(String name) { this.name = name; }
		@Override public String func_176610_l() { return name; }
	}
}
