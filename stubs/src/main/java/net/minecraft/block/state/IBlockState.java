/* Stand-in for the game's IBlockState: one combination of a block's property values, with the block behaviour the mod asks of a state. */
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
	Collection<IProperty<?>> func_177227_a();
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
	ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();
	Block func_177230_c();

	default Material func_185904_a() { return func_177230_c().func_149688_o(this); }
	default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return func_177230_c().func_185496_a(this, world, pos); }
	default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return func_177230_c().func_180646_a(this, world, pos); }
	default IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return func_177230_c().func_176221_a(this, world, pos); }
	default boolean func_185914_p() { return func_177230_c().func_149662_c(this); }
	default boolean func_185917_h() { return func_177230_c().func_149686_d(this); }
	default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) { return func_177230_c().isSideSolid(this, world, pos, side); }
	default void func_189546_a(World world, BlockPos pos, Block neighbor, BlockPos from) { func_177230_c().func_189540_a(this, world, pos, neighbor, from); }
}
