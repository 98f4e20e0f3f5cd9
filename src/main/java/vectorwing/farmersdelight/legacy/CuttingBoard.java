/*
 * Thin block facing one of four horizontal directions, backed by a one-item CuttingBoardTile. A
 * right-click puts one held item on an empty board, takes the item back with an empty hand, and
 * otherwise passes the held item to the tile's process. The board needs a solid top face beneath
 * it and drops itself when that support is lost. Breaking it drops the stored item, and
 * func_180641_l reports 15 while it holds something.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class CuttingBoard extends BlockContainer {
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * Inset one sixteenth on each horizontal edge and one sixteenth tall.
     */
    private static final AxisAlignedBB SHAPE = new AxisAlignedBB(.0625, 0, .0625, .9375, .0625, .9375);

    public CuttingBoard() {
        super(Material.field_151575_d);
        func_149663_c("farmersdelight.cutting_board");
        func_149647_a(Content.TAB);
        func_149711_c(2);
        func_149672_a(SoundType.field_185848_a);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new CuttingBoardTile();
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return SHAPE;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Only the low two bits of metadata are read, one per horizontal facing; func_176201_c
        // writes the same index back.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing side, float x, float y, float z, int meta, EntityLivingBase placer) {
        // Faces opposite the direction the placer's func_174811_aO returns.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        // Also requires the block below to have a solid top face.
        return super.func_176196_c(world, pos) && world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos from) {
        // Once the block below loses its solid top, drops the board and removes it.
        if (!world.field_72995_K && !world.isSideSolid(pos.func_177977_b(), EnumFacing.UP)) {
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float x, float y, float z) {
        // Does nothing if the tile is missing or of another type.
        if (!(world.func_175625_s(pos) instanceof CuttingBoardTile)) return false;
        CuttingBoardTile tile = (CuttingBoardTile) world.func_175625_s(pos);
        ItemStack held = player.func_184586_b(hand);
        // With field_72995_K set, reports the click handled without changing anything.
        if (world.field_72995_K) return true;
        if (Stacks.empty(tile.func_70301_a(0))) {
            if (Stacks.empty(held)) return false;
            // Only one item goes on the board; the rest stays in the hand.
            tile.func_70299_a(0, Stacks.copy(held, 1));
            // carved becomes true only when placing while sneaking with a damageable item or
            // shears, and it is cleared when the item is taken off.
            tile.carved = player.func_70093_af() && (held.func_77973_b().func_77645_m() || held.func_77973_b() instanceof ItemShears);
            if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
            tile.changed();
        } else if (Stacks.empty(held)) {
            ItemStack removed = tile.func_70298_a(0, Stacks.size(tile.func_70301_a(0)));
            tile.carved = false;
            // The stack goes into the inventory, or is dropped if it does not fit; when
            // field_75098_d is set it is neither given nor dropped.
            if (!player.field_71075_bZ.field_75098_d && !player.field_71071_by.func_70441_a(removed)) tile.drop(removed);
            tile.changed();
        } else tile.process(held, player);
        return true;
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (!world.field_72995_K && world.func_175625_s(pos) instanceof CuttingBoardTile) {
            CuttingBoardTile tile = (CuttingBoardTile) world.func_175625_s(pos);
            // Drops whatever is on the board before super removes the block.
            tile.drop(tile.func_70298_a(0, Stacks.size(tile.func_70301_a(0))));
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        // 15 whenever slot 0 holds anything, whatever the count.
        return tile instanceof CuttingBoardTile && !Stacks.empty(((CuttingBoardTile) tile).func_70301_a(0)) ? 15 : 0;
    }

    @Override
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int parameter) {
        TileEntity tile = world.func_175625_s(pos);
        // Forwards block events to the tile, and returns false when there is none.
        return tile != null && tile.func_145842_c(id, parameter);
    }
}
