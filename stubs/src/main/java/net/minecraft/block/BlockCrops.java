/* Stand-in for the game's BlockCrops: a crop with an age that grows on random ticks in light and with bone meal, dropping its crop when ripe and its seed before. */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class BlockCrops extends BlockBush implements IGrowable {
	public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

	protected BlockCrops() {
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(func_185524_e(), 0));
	}

	protected PropertyInteger func_185524_e() { return field_176488_a; }
	public int func_185526_g() { return 7; }
	protected int func_185527_x(IBlockState state) { return state.func_177229_b(func_185524_e()); }
	public IBlockState func_185528_e(int age) { return func_176223_P().func_177226_a(func_185524_e(), age); }
	public boolean func_185525_y(IBlockState state) { return func_185527_x(state) >= func_185526_g(); }
	protected Item func_149866_i() { return Items.field_151014_N; }
	protected Item func_149865_P() { return Items.field_151015_O; }
	@Override protected boolean func_185514_i(IBlockState state) { return state.func_177230_c() == Blocks.field_150458_ak; }
	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176488_a}); }
	@Override public IBlockState func_176203_a(int meta) { return func_185528_e(meta); }
	@Override public int func_176201_c(IBlockState state) { return func_185527_x(state); }

	@Override
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
		return (world.func_175671_l(pos) >= 8 || world.func_175678_i(pos)) && super.func_180671_f(world, pos, state);
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		super.func_180650_b(world, pos, state, random);
		if (world.func_180495_p(pos).func_177230_c() != this || world.func_175671_l(pos.func_177984_a()) < 9) return;
		int age = func_185527_x(state);
		// The growth chance here is a fixed one in four, while the game's chance depends on the
		// moisture of the surrounding farmland and on neighbouring crops.
		if (age < func_185526_g() && ForgeHooks.onCropsGrowPre(world, pos, state, random.nextInt(4) == 0)) {
			world.func_180501_a(pos, func_185528_e(age + 1), 2);
			ForgeHooks.onCropsGrowPost(world, pos, state, world.func_180495_p(pos));
		}
	}

	public void func_176487_g(World world, BlockPos pos, IBlockState state) {
		world.func_180501_a(pos, func_185528_e(Math.min(func_185526_g(), func_185527_x(state) + 2 + world.field_73012_v.nextInt(4))), 2);
	}

	@Override public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean client) { return !func_185525_y(state); }
	@Override public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) { return true; }
	@Override public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) { func_176487_g(world, pos, state); }
	@Override public Item func_180660_a(IBlockState state, Random random, int fortune) { return func_185525_y(state) ? func_149865_P() : func_149866_i(); }

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		super.getDrops(drops, world, pos, state, fortune);
		// Exactly one extra seed is added here, while the game makes 3 + fortune rolls, each
		// adding a seed when nextInt(2 * max age) is at most the age.
		if (func_185525_y(state)) drops.add(new ItemStack(func_149866_i()));
	}
}
