/*
 * Defines the cooking pot block, which faces away from whoever placed it and stores a support
 * value: none, a tray over a campfire, or a handle. Facing and support are packed into four
 * metadata bits. Cooking and storage are delegated to CookingPotTile: a click serves a meal or
 * opens the GUI, a sneaking click with an empty hand toggles the handle, and placing restores a
 * stored meal from the item. Breaking the block keeps the tile alive until drops are computed, so
 * the dropped item can carry the pot's contents.
 */
package vectorwing.farmersdelight.legacy;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class CookingPot extends BlockContainer
{
	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	/**
	 * 0 means plain, 1 means a tray because a campfire is below, and 2 means a handle. Neighbour
	 * updates never change a value of 2.
	 */
	public static final PropertyInteger SUPPORT = PropertyInteger.func_177719_a("support", 0, 2);
	/**
	 * Spans 2 to 14 pixels across and 10 pixels high within the block.
	 */
	private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 0.625, 0.875);

	public CookingPot()
	{
		super(Material.field_151573_f);
		func_149663_c("farmersdelight.cooking_pot");
		func_149647_a(Content.TAB);
		func_149711_c(0.5F);
		func_149752_b(6.0F);
		func_149672_a(SoundType.field_185852_e);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(SUPPORT, 0));
	}

	public TileEntity func_149915_a(final World world, final int metadata)
	{
		return new CookingPotTile();
	}

	@Override
	public boolean removedByPlayer(final IBlockState state, final World world, final BlockPos pos, final EntityPlayer player, final boolean harvest)
	{
		// While harvesting it reports success without removing the block, so the tile entity still
		// exists when getDrops reads it. func_180657_a then clears the position after the drops
		// are made. A removal without harvest runs the normal path.
		return harvest || super.removedByPlayer(state, world, pos, player, false);
	}

	@Override
	public void func_180657_a(final World world, final EntityPlayer player, final BlockPos pos, final IBlockState state, final TileEntity tile, final ItemStack tool)
	{
		super.func_180657_a(world, player, pos, state, tile, tool);
		world.func_175698_g(pos);
	}

	@Override
	public boolean func_149662_c(final IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(final IBlockState state)
	{
		return false;
	}

	@Override
	public EnumBlockRenderType func_149645_b(final IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public AxisAlignedBB func_185496_a(final IBlockState state, final IBlockAccess world, final BlockPos pos)
	{
		return SHAPE;
	}

	@Override
	public void func_185477_a(final IBlockState state, final World world, final BlockPos pos, final AxisAlignedBB mask, final List<AxisAlignedBB> list, final Entity entity, final boolean actual)
	{
		// A pot with support 1 also gets a plate 1/16 of a block deep just below it, which matches
		// the tray.
		func_185492_a(pos, mask, list, SHAPE);

		if (state.func_177229_b(SUPPORT) == 1)
		{
			func_185492_a(pos, mask, list, new AxisAlignedBB(0.0, -0.0625, 0.0, 1.0, 0.0, 1.0));
		}
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {FACING, SUPPORT});
	}

	@Override
	public IBlockState func_176203_a(final int meta)
	{
		// The low two bits give the horizontal facing and the next two give support, capped at 2.
		// For example meta 11 gives facing index 3 and support 2, and meta 15 also gives support
		// min(2, 3) = 2.
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 0x3)).func_177226_a(SUPPORT, Math.min(2, meta >> 2 & 0x3));
	}

	@Override
	public int func_176201_c(final IBlockState state)
	{
		// Packs the two values the same way: facing index 3 with support 2 gives 3 | 8 = 11.
		return state.func_177229_b(FACING).func_176736_b() | state.func_177229_b(SUPPORT) << 2;
	}

	private int tray(final World world, final BlockPos pos)
	{
		// Compares the registry name of the block directly below against the two campfire ids and
		// returns 1 on a match, 0 otherwise.
		final String id = world.func_180495_p(pos.func_177977_b()).func_177230_c().getRegistryName().toString();
		return id.equals("minecraft:campfire") || id.equals("minecraft:soul_campfire") ? 1 : 0;
	}

	@Override
	public void func_189540_a(final IBlockState state, final World world, final BlockPos pos, final Block block, final BlockPos from)
	{
		// Runs only on the server and leaves a handle (2) alone. It writes only when the stored
		// support differs from what the block below calls for, with flag 3 so neighbours and
		// clients are updated.
		if (!world.field_72995_K && state.func_177229_b(SUPPORT) != 2 && state.func_177229_b(SUPPORT) != tray(world, pos))
		{
			world.func_180501_a(pos, state.func_177226_a(SUPPORT, tray(world, pos)), 0x3);
		}
	}

	@Override
	public IBlockState func_180642_a(final World world, final BlockPos pos, final EnumFacing side, final float x, final float y, final float z, final int meta, final EntityLivingBase placer)
	{
		// The pot faces back toward the placer. A click on the DOWN side means it was placed
		// against the underside of a block, which gives support 2; otherwise the support follows
		// the block below.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d()).func_177226_a(SUPPORT, side == EnumFacing.DOWN ? 2 : tray(world, pos));
	}

	@Override
	public void func_180633_a(final World world, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack)
	{
		if (world.func_175625_s(pos) instanceof CookingPotTile)
		{
			CookingPotTile pot = (CookingPotTile)world.func_175625_s(pos);
			// The tile takes any meal stored on the placed stack, and a custom stack name carries
			// over to the tile.
			pot.restoreMeal(stack);

			if (stack.func_82837_s())
			{
				pot.name(stack.func_82833_r());
			}
		}
	}

	@Override
	public boolean func_180639_a(final World world, final BlockPos pos, final IBlockState state, final EntityPlayer player, final EnumHand hand, final EnumFacing side, final float x, final float y, final float z)
	{
		if (player.func_70093_af() && Stacks.empty(player.func_184586_b(hand)))
		{
			// Sneak + empty hand: toggle the support state
			if (!world.field_72995_K)
			{
				// Toggles between the handle and whatever the block below calls for: 2 becomes 0
				// or 1, while 0 or 1 becomes 2. True is returned on both sides so the click counts
				// as handled.
				world.func_180501_a(pos, state.func_177226_a(SUPPORT, state.func_177229_b(SUPPORT) == 2 ? tray(world, pos) : 2), 0x3);
				world.func_184133_a(null, pos, SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 0.7F, 1.0F);
			}

			return true;
		}
		else if (!(world.func_175625_s(pos) instanceof CookingPotTile))
		{
			return false;
		}
		else
		{
			if (!world.field_72995_K)
			{
				// Serve meal with the held item if possible, open GUI otherwise
				CookingPotTile tile = (CookingPotTile)world.func_175625_s(pos);
				// The tile serves using the held stack and the creative flag. A non-empty result
				// goes into the player's inventory, or is dropped by the tile if it does not fit.
				// An empty result opens GUI 0 instead.
				ItemStack result = tile.serve(player.func_184586_b(hand), player.field_71075_bZ.field_75098_d);

				if (!Stacks.empty(result))
				{
					if (!player.field_71071_by.func_70441_a(result))
					{
						tile.drop(result);
					}
				}
				else
				{
					player.openGui(Foundation.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
				}
			}

			return true;
		}
	}

	public void getDrops(final NonNullList<ItemStack> drops, final IBlockAccess world, final BlockPos pos, final IBlockState state, final int fortune)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Relies on removedByPlayer having kept the tile. With the tile present the drop is its
		// portable() stack; otherwise it is a bare pot item.
		drops.add(tile instanceof CookingPotTile ? ((CookingPotTile)tile).portable() : new ItemStack(this));
	}

	@Override
	public void func_180663_b(final World world, final BlockPos pos, final IBlockState state)
	{
		if (!world.field_72995_K && world.func_175625_s(pos) instanceof CookingPotTile)
		{
			CookingPotTile pot = (CookingPotTile)world.func_175625_s(pos);

			// Slots 0 to 8 are emptied and dropped, except slot 6, which is skipped.
			for (int i = 0; i < 9; ++i)
			{
				if (i != 6)
				{
					pot.drop(pot.func_70298_a(i, Stacks.size(pot.func_70301_a(i))));
				}
			}

			// Stored experience is paid out once the contents have been dropped, before the parent
			// removes the tile.
			pot.payExperience();
		}

		super.func_180663_b(world, pos, state);
	}

	@Override
	public boolean func_149740_M(final IBlockState state)
	{
		return true;
	}

	@Override
	public int func_180641_l(final IBlockState state, final World world, final BlockPos pos)
	{
		// Takes the comparator signal from the tile's inventory and caps it at 15.
		return Math.min(15, Container.func_94526_b((IInventory)world.func_175625_s(pos)));
	}
}
