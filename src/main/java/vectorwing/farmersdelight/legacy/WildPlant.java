/*
 * Defines a wild crop bush whose `kind` string picks the drops: `seed()` and `produce()` turn it
 * into item names, and `addDrops` resolves them through `Stacks` and adds them to the list.
 * `getDrops` passes the world's random into `addDrops` when one is available. Shearing returns the
 * plant block itself. The commented `func_176474_b` method copies the plant to nearby ground
 * through a five-step random walk.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

public final class WildPlant extends BlockBush implements IGrowable, IShearable {
	/**
	 * Any kind outside the names tested below falls through to the last branch of each chain.
	 */
	public final String kind;
	public WildPlant(String kind) {
		this.kind = kind;
		func_149663_c("farmersdelight.wild_" + kind);
		func_149647_a(Content.TAB);
	}
	private String seed() {
		// An unlisted kind, such as "potatoes" or a misspelling, ends at "minecraft:potato".
		return kind.equals("cabbages") ? "farmersdelight:cabbage_seeds" : kind.equals("tomatoes") ? "farmersdelight:tomato_seeds" :
			kind.equals("onions") ? "farmersdelight:onion" : kind.equals("beetroots") ? "minecraft:beetroot_seeds" :
			kind.equals("carrots") ? "minecraft:carrot" : "minecraft:potato";
	}
	private String produce() {
		// Only cabbages and tomatoes have their own produce here; beetroots reach the
		// "minecraft:beetroot" fallback, and `addDrops` never asks other kinds for produce.
		return kind.equals("cabbages") ? "farmersdelight:cabbage" : kind.equals("tomatoes") ? "farmersdelight:tomato" : "minecraft:beetroot";
	}
	protected boolean func_185514_i(IBlockState state) {
		Block block = state.func_177230_c();
		return block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150354_m || SoilBlock.rich(block);
	}
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
		return false;
	}
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		// Uses the world's own random when `world` is a `World`, otherwise the shared `RANDOM`.
		this.addDrops(drops, fortune, world instanceof World ? ((World) world).field_73012_v : RANDOM);
	}
	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
		return true;
	}
	public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
		return Collections.singletonList(new ItemStack(this));
	}
	public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
		return 100;
	}
	public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
		return 60;
	}
	public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean client) {
		return true;
	}
	public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
		// The second growth check passes 80% of the time.
		return random.nextFloat() < 0.8F;
	}
	// Spreads to a nearby free spot by a short random walk, unless the area is already crowded.
	public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
		if (!world.func_175697_a(pos, 4)) return;
		int count = 0;
		// The 9×3×9 box includes `pos` itself, so the plant counts toward the limit; the tenth
		// match found stops spreading.
		for (BlockPos near : BlockPos.func_177980_a(pos.func_177982_a(-4, -1, -4), pos.func_177982_a(4, 1, 4))) if (world.func_180495_p(near).func_177230_c() == this && ++count >= 10) return;
		BlockPos cursor = pos;
		for (int step = 0; step < 5; step++) {
			// X and Z shift by −1..1; Y uses `nextInt(2) - nextInt(2)`, which gives −1, 0 or 1
			// with chances 1/4, 1/2 and 1/4.
			BlockPos near = cursor.func_177982_a(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
			// A step that fails leaves `cursor` where it was; only the fifth step places a block,
			// and only if its own candidate passes.
			if (near.func_177956_o() > 0 && near.func_177956_o() < 255 && world.func_175623_d(near) && this.func_180671_f(world, near, state)) {
				if (step == 4) world.func_180501_a(near, this.func_176223_P(), 3);
				else cursor = near;
			}
		}
	}
	private void addDrops(List<ItemStack> drops, int fortune, Random random) {
		ItemStack seed = Stacks.resolve(this.seed());
		if (!Stacks.empty(seed)) {
			// Fortune is clamped to 0 or more: fortune 0 gives exactly 1 seed, and fortune 2 gives
			// `1 + nextInt(5)`, so 1 to 5.
			Stacks.count(seed, 1 + random.nextInt(Math.max(0, fortune) * 2 + 1));
			drops.add(seed);
		}
		// The 20% produce roll is made only for the three kinds that have produce.
		if ((this.kind.equals("cabbages") || this.kind.equals("tomatoes") || this.kind.equals("beetroots")) && random.nextFloat() < 0.2F) {
			ItemStack produce = Stacks.resolve(this.produce());
			if (!Stacks.empty(produce)) drops.add(produce);
		}
	}
}
