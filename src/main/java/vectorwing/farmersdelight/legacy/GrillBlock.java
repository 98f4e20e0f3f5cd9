/*
 * One block class serves two variants, chosen by the constructor flag. The stove is a full, opaque
 * block that gives light when lit, hurts creatures standing on it, and is lit or put out with held
 * tools. The skillet is a small pan shape. Both create a matching tile entity and pass
 * right-clicks to a GrillingTile, which holds the items. FACING and LIT are packed into metadata,
 * and a skillet keeps the stack it was placed from, so breaking it drops that same item.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class GrillBlock extends BlockContainer
{
	
	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");
	private static final AxisAlignedBB PAN = new AxisAlignedBB(0.0625D, 0D, 0.0625D, 0.9375D, 0.25D, 0.9375D);
	
	private final boolean stove;
	
	public final boolean isStove()
	{
		return stove;
	}
	
	public GrillBlock(boolean stove)
	{
		super(Material.field_151573_f);
		this.stove = stove;
		func_149663_c("farmersdelight." + (stove ? "stove" : "skillet"));
		func_149647_a(Content.TAB);
		func_149711_c(stove ? 2F : 0.5F);
		func_149752_b(6F);
		func_149672_a(SoundType.field_185852_e);
		func_180632_j(field_176227_L.func_177621_b()
				.func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(LIT, false));
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return stove ? new StoveTile() : new SkilletTile();
	}
	
	/**
	 * Only the stove is a full, opaque cube; for the skillet both checks return false.
	 */
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return stove;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return stove;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return stove ? field_185505_j : PAN;
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return stove && state.func_177229_b(LIT) ? 13 : 0;
	}
	
	/**
	 * BlockContainer renders nothing by default, so MODEL is needed for the block's model to show.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, FACING, LIT);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Bits 0-1 hold the horizontal facing index and bit 2 holds LIT. For example, index 2
		// while lit is stored as 2 | 4 = 6, and it reads back as 6 & 3 = 2, with 6 & 4 != 0 giving
		// lit.
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3))
				.func_177226_a(LIT, (meta & 4) != 0);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(FACING).func_176736_b() | (state.func_177229_b(LIT) ? 4 : 0);
	}
	
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing side, float x, float y, float z,
	                                 int meta, EntityLivingBase placer)
	{
		// The block faces back toward the placer, and a new stove starts lit while a new skillet
		// starts unlit.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d()).func_177226_a(LIT, stove);
	}
	
	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer,
	                          ItemStack stack)
	{
		// The skillet's tile records the placing stack so that getDrops can return that same item
		// later.
		if (!stove && world.func_175625_s(pos) instanceof SkilletTile)
		{
			((SkilletTile)world.func_175625_s(pos)).identity(stack);
		}
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
	                             EnumHand hand, EnumFacing side, float x, float y, float z)
	{
		// Without a GrillingTile there is nothing to use. The client reports the click as handled
		// and leaves the work to the server.
		if (!(world.func_175625_s(pos) instanceof GrillingTile))
		{
			return false;
		}
		if (world.field_72995_K)
		{
			return true;
		}
		ItemStack held = player.func_184586_b(hand);
		GrillingTile tile = (GrillingTile)world.func_175625_s(pos);
		boolean hot = state.func_177229_b(LIT);
		// A lit stove is put out by a shovel-class tool or a water bucket, and an unlit one is lit
		// by flint and steel or a fire charge. Any other pairing falls through to the item
		// handling below.
		if (stove && !Stacks.empty(held))
		{
			boolean shovel = held.func_77973_b().getToolClasses(held).contains("shovel");
			boolean water = held.func_77973_b() == Items.field_151131_as;
			boolean lighter = held.func_77973_b() == Items.field_151033_d;
			boolean charge = held.func_77973_b() == Items.field_151059_bz;
			if ((hot && (shovel || water)) || (!hot && (lighter || charge)))
			{
				world.func_180501_a(pos, state.func_177226_a(LIT, !hot), 3);
				world.func_184133_a(null, pos, hot ? SoundEvents.field_187646_bt : SoundEvents.field_187649_bu,
						SoundCategory.BLOCKS, 0.8F, 1F);
				// Outside creative, the water bucket becomes an empty bucket, the fire charge is
				// used up, and any other tool loses one durability.
				if (!player.field_71075_bZ.field_75098_d)
				{
					if (water)
					{
						player.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
					}
					else if (charge)
					{
						held.func_190918_g(1);
					}
					else
					{
						held.func_77972_a(1, player);
					}
				}
				return true;
			}
		}
		// An empty hand on a skillet takes out all of slot 0. The stack is dropped if the
		// inventory can't hold it; in creative it is neither given to the player nor dropped.
		if (Stacks.empty(held) && !stove)
		{
			ItemStack removed = tile.func_70298_a(0, Stacks.size(tile.func_70301_a(0)));
			if (!Stacks.empty(removed) && !player.field_71075_bZ.field_75098_d && !player.field_71071_by.func_70441_a(removed))
			{
				tile.drop(removed);
			}
			return true;
		}
		return tile.add(held, player.field_71075_bZ.field_75098_d);
	}
	
	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		// Only a lit stove does harm: one point, on the server, to a living entity that is not
		// immune to fire.
		if (!world.field_72995_K && stove && world.func_180495_p(pos).func_177229_b(LIT) &&
		    entity instanceof EntityLivingBase && !entity.func_70045_F())
		{
			entity.func_70097_a(DamageSource.field_76372_a, 1F);
		}
	}
	
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean harvest)
	{
		// When the break will harvest, the block is left in place so that getDrops can still read
		// the skillet tile, and harvestBlock clears it afterwards. Without a harvest, the block is
		// removed as usual.
		return harvest || super.removedByPlayer(state, world, pos, player, false);
	}
	
	@Override
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile,
	                          ItemStack tool)
	{
		super.func_180657_a(world, player, pos, state, tile, tool);
		world.func_175698_g(pos);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state,
	                     int fortune)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Drops exactly one item: the skillet's stored stack, or a plain item of this block when
		// the tile is a stove or missing.
		drops.add(tile instanceof SkilletTile ? ((SkilletTile)tile).identity() : new ItemStack(this));
	}
	
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		// Every slot is emptied and dropped before the parent call removes the tile.
		if (!world.field_72995_K && world.func_175625_s(pos) instanceof GrillingTile)
		{
			GrillingTile tile = (GrillingTile)world.func_175625_s(pos);
			for (int i = 0; i < tile.func_70302_i_(); i++)
			{
				tile.drop(tile.func_70298_a(i, Stacks.size(tile.func_70301_a(i))));
			}
		}
		super.func_180663_b(world, pos, state);
	}
	
}
