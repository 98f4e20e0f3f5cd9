/* Stand-in for the game's BlockCake: a cake with the number of bites taken (0 to 6) kept in the metadata; breaking it drops nothing. */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * Block activation is not overridden, so right-clicking takes no bite here, unlike the game's
 * cake.
 */
public class BlockCake extends Block {
	public static final PropertyInteger field_176589_a = PropertyInteger.func_177719_a("bites", 0, 6);

	public BlockCake() {
		super(Material.field_151568_F);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176589_a}); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176589_a, Math.min(6, meta)); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176589_a); }
	@Override public int func_149745_a(Random random) { return 0; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
}
