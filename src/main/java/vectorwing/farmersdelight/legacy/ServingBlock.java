/*
 * A placed food block with a horizontal facing and a count of servings. The count lives in a
 * ServingTile; metadata stores only the facing, and SERVINGS is filled in from the tile when the
 * actual state is built. Right-clicking takes a portion: pies either drop a slice when cut with a
 * knife or are eaten on the spot, while other blocks need a bowl and hand the serving to the
 * player. The remaining count drives the shape, the comparator output and the drops, and blocks
 * without leftovers vanish as soon as they are empty.
 */
package vectorwing.farmersdelight.legacy;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// A placed food block, like a pie or a feast, that hands out servings when
// right-clicked.
public class ServingBlock extends BlockContainer {
    public final String id;
    public final boolean pie;
    /**
     * When true, the empty block stays in place and a touched block drops a bowl plus extras; the
     * short constructor sets it for every non-pie except stuffed_pumpkin_block.
     */
    public final boolean leftovers;
    /**
     * A full item id, resolved through Stacks.resolve each time a serving is handed out.
     */
    private final String serving;

    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * Range 0 to 4, where 4 is an untouched block, matching the default state and the drop rule.
     */
    public static final PropertyInteger SERVINGS = PropertyInteger.func_177719_a("servings", 0, 4);

    public ServingBlock(String id, boolean pie, String serving) {
        // Hard-codes the farmersdelight namespace and prefixes the serving id with it, so serving
        // "x" is stored as "farmersdelight:x".
        this("farmersdelight", id, pie, "farmersdelight:"+serving, !pie && !id.equals("stuffed_pumpkin_block"));
    }

    public ServingBlock(String namespace, String id, boolean pie, String serving, boolean leftovers) {
        super(Material.field_151580_n);
        this.id = id;
        this.pie = pie;
        this.serving = serving;
        this.leftovers = leftovers;
        func_149663_c(namespace+"."+id);
        func_149647_a(Content.TAB);
        func_149711_c(0.5f);
        // SERVINGS defaults to 4 here, but func_176221_a replaces it with the tile's count
        // whenever the actual state is read.
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(SERVINGS, 4));
    }

    public TileEntity func_149915_a(World worldIn, int meta) {
        return new ServingTile();
    }

    public static int portions(TileEntity tile) {
        // Anything other than a ServingTile, including null, counts as 0 portions, so a missing
        // tile looks empty to the shape, the comparator and the drops.
        if(tile instanceof ServingTile) return ((ServingTile)tile).remaining;
        else return 0;
    }

    // not a regular opaque block
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING, SERVINGS);
    }

    public IBlockState func_176203_a(int meta) {
        // Only the low two bits are read, so meta 0 to 3 maps to a horizontal facing and SERVINGS
        // never comes from meta.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 0b11));
    }

    public int func_176201_c(IBlockState state) {
        // Only the facing's horizontal index is written; the serving count does not fit in
        // metadata and is kept in the tile instead.
        return state.func_177229_b(FACING).func_176736_b();
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_177226_a(SERVINGS, portions(world.func_175625_s(pos)));
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // pies face the way the placer looks, other blocks face the placer
        return this.func_176223_P().func_177226_a(FACING, pie ? placer.func_174811_aO() : placer.func_174811_aO().func_176734_d());
    }

    // slimmer
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The box is inset 1/16 on each side; pies are always 0.25 high, while other blocks are
        // 0.625 high until empty and then shrink to 0.125.
        return new AxisAlignedBB(0.0625, 0, 0.0625, 1-0.0625, pie ? 0.25 : (portions(source.func_175625_s(pos)) == 0 ? 0.125/* empty */ : 0.625), 1-0.0625);
    }

    // needs a solid block below
    public boolean func_176196_c(World world, BlockPos pos) {
        // Placement also requires solid material directly below, the same rule func_189540_a
        // enforces afterwards.
        return super.func_176196_c(world, pos) && world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a();
    }
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos) {
        // Drops are made before removal, because getDrops reads the portion count from the tile,
        // which is gone once the block is cleared.
        if (!world.field_72995_K && !world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) {
            this.func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    // right click to remove a piece and get food
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        TileEntity raw = world.func_175625_s(pos);
        if (!(raw instanceof ServingTile)) {
            // nothing to serve from
            return false;
        }
        ServingTile tile = (ServingTile) raw;
        // An empty block can still be here only when it has leftovers; clicking breaks it, so its
        // drops are the bowl and any extras.
        if (tile.remaining == 0) {
            if (!world.field_72995_K) {
                // empty: break it
                this.func_176226_b(world, pos, state, 0);
                world.func_175698_g(pos);
            }
            return true;
        }
        ItemStack inHand = player.func_184586_b(hand);
        ItemStack serving = Stacks.resolve(this.serving);
        // A knife decides the pie path: cut slices are dropped, uncut ones are eaten.
        boolean cut = Ingredients.isKnife(inHand);
        // Without a knife, a pie goes on only when player.func_71043_e(false) is true, since the
        // slice will be eaten straight away.
        if (this.pie && !cut && !player.func_71043_e(false)) {
            return false;
        }
        // Non-pies require the held item to be Items.field_151054_z; the empty-hand test comes
        // first so the item is never read from an empty stack.
        if (!this.pie && (Stacks.empty(inHand) || inHand.func_77973_b() != Items.field_151054_z)) {
            return false;
        }
        if (!world.field_72995_K) {
            // The portion is taken only on the server and before the serving is handed out; the
            // client just returns true.
            tile.take();
            if (this.pie && !cut) {
                // without a knife, the slice is eaten right away
                ((LegacyFood) serving.func_77973_b()).eatPlaced(player, world);
            } else {
                // get serving, and use up a bowl if needed
                if (!this.pie && !player.field_71075_bZ.field_75098_d) {
                    // The bowl is used up only for non-pies and never in creative.
                    Stacks.shrink(inHand, 1);
                }
                if(this.pie) {
                    // Knife-cut pie slices are dropped at the block rather than put into the
                    // inventory.
                    func_180635_a(world, pos, serving);
                } else if (!player.field_71071_by.func_70441_a(serving)) {
                    // If the inventory cannot take the serving, the player drops it instead.
                    player.func_71019_a(serving, false);
                }
            }
            // Checked after take, so taking the last portion of a block without leftovers removes
            // it at once with no drops; blocks with leftovers stay until clicked again or broken.
            if (tile.remaining == 0 && !this.leftovers) {
                // without leftovers, the empty block disappears
                world.func_175698_g(pos);
            }
        }
        return true;
    }

    private void drops(List<ItemStack> drops, int portions) {
        // A full block drops itself, whether or not it has leftovers.
        if (portions == 4) {
            // untouched: drop the whole block
            drops.add(new ItemStack(this));
            return;
        }
        // from now on, portions < 4
        else if (!this.leftovers) {
            // A touched block without leftovers, such as a cut pie, drops nothing.
            return;
        }
        // bowl
        drops.add(new ItemStack(Items.field_151054_z));
        // leftovers of some blocks
        if (this.id.equals("honey_glazed_ham_block")) drops.add(new ItemStack(Items.field_151103_aS));
        // These two ids add one extra item each on top of the bowl.
        if (this.id.equals("roast_chicken_block")) drops.add(Stacks.resolve("minecraft:bone_meal"));
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        int portion = portions(world.func_175625_s(pos));
        // The count comes from the tile, so this must run while the tile still exists.
        drops(drops, portion);
    }

    /**
     * Returning true without removing the block when willHarvest is set keeps the block and its
     * tile alive until func_180657_a has made the drops.
     */
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // when harvesting, keep the block until its drops are made
        return willHarvest || super.removedByPlayer(state, world, pos, player, false);
    }

    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        // drop, then remove the block
        super.func_180657_a(world, player, pos, state, te, stack);
        // Cleared here because removedByPlayer skipped the removal when harvesting.
        world.func_175698_g(pos);
    }

    // comparators read the remaining portions
    public boolean func_149740_M(IBlockState state) {
        // Comparators read the remaining portions through func_180641_l.
        return true;
    }
    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        // The output equals the remaining portions, so a ServingTile reading 0 to 4 gives a signal
        // of 0 to 4.
        return portions(world.func_175625_s(pos));
    }
}
