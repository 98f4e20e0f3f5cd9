/* Stand-in for the game's BlockPane: a thin connecting block that drops itself only when told it can. */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;

/**
 * Connections are not worked out here, so each side stays false, while the game sets each one from
 * the neighbour in the actual state.
 */
public class BlockPane extends Block {
	public static final PropertyBool field_176241_b = PropertyBool.func_177716_a("north");
	public static final PropertyBool field_176242_M = PropertyBool.func_177716_a("east");
	public static final PropertyBool field_176243_N = PropertyBool.func_177716_a("south");
	public static final PropertyBool field_176244_O = PropertyBool.func_177716_a("west");
	private final boolean canDrop;

	protected BlockPane(Material material, boolean canDrop) {
		super(material);
		this.canDrop = canDrop;
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176241_b, false).func_177226_a(field_176242_M, false)
			.func_177226_a(field_176243_N, false).func_177226_a(field_176244_O, false));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176241_b, field_176242_M, field_176244_O, field_176243_N}); }
	@Override public Item func_180660_a(IBlockState state, Random random, int fortune) { return canDrop ? super.func_180660_a(state, random, fortune) : Items.field_190931_a; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public BlockRenderLayer getBlockLayer() { return BlockRenderLayer.CUTOUT_MIPPED; }
}
