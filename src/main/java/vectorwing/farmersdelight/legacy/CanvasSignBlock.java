/*
 * Block for canvas signs in standing and wall forms, chosen by the wall flag. Both forms built
 * from one background share the same id, so they drop and pick the same item, and both create a
 * CanvasSignTile. Metadata stores the rotation for standing signs or the facing index for wall
 * signs. Using Items.field_151100_aR on a sign sets the tile's text color from DYE_TEXT, and
 * either form drops once its supporting block fails the solidity check.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockSign;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Standing or wall canvas sign whose text color can be changed with dye. */
public final class CanvasSignBlock extends BlockSign {
    public final boolean wall;
    public final String background;
    public final String id;
    /**
     * One text color per item damage value 0 to 15, looked up with damage & 15 when the sign is
     * used.
     */
    private static final int[] DYE_TEXT = {1908001, 11546150, 6192150, 8606770, 3949738, 8991416, 1481884, 10329495, 4673362, 15961002, 8439583, 16701501, 3847130, 13061821, 16351261, 16383998};
    public static final PropertyInteger ROTATION = PropertyInteger.func_177719_a("rotation", 0, 15);
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

    public CanvasSignBlock(String background, boolean wall) {
        this.background = background;
        this.wall = wall;
        // An empty background gives canvas_sign; e.g. background white gives white_canvas_sign.
        this.id = background.isEmpty() ? "canvas_sign" : background + "_canvas_sign";
        func_149663_c("farmersdelight." + id);
        func_149711_c(1F);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(ROTATION, 0).func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override public TileEntity func_149915_a(World world, int meta) { return new CanvasSignTile(); }
    @Override public Item func_180660_a(IBlockState state, Random random, int fortune) { return Content.ITEMS.get(id); }
    @Override public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.ENTITYBLOCK_ANIMATED; }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{ROTATION, FACING}); }
    /**
     * Only the property this form uses is stored: a wall sign keeps its facing index, a standing
     * sign its rotation 0 to 15.
     */
    @Override public int func_176201_c(IBlockState state) { return wall ? state.func_177229_b(FACING).func_176745_a() : state.func_177229_b(ROTATION); }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        // Both properties are set from the same meta: rotation takes the low four bits, and a
        // facing on the vertical axis becomes NORTH because the FACING property only allows
        // horizontal values.
        return func_176223_P().func_177226_a(ROTATION, meta & 15)
                .func_177226_a(FACING, facing.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : facing);
    }

    @Override public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(Content.ITEMS.get(id)); }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (!wall) { return super.func_185496_a(state, world, pos); }
        EnumFacing facing = state.func_177229_b(FACING);
        // A wall sign is a plate 0.125 thick, spanning y 0.28125 to 0.78125, against the block
        // side opposite its facing; e.g. a sign facing NORTH sits at z 0.875 to 1.0. EAST falls
        // through to the last box.
        if (facing == EnumFacing.NORTH) { return new AxisAlignedBB(0.0D, 0.28125D, 0.875D, 1.0D, 0.78125D, 1.0D); }
        if (facing == EnumFacing.SOUTH) { return new AxisAlignedBB(0.0D, 0.28125D, 0.0D, 1.0D, 0.78125D, 0.125D); }
        if (facing == EnumFacing.WEST) { return new AxisAlignedBB(0.875D, 0.28125D, 0.0D, 1.0D, 0.78125D, 1.0D); }
        return new AxisAlignedBB(0.0D, 0.28125D, 0.0D, 0.125D, 0.78125D, 1.0D);
    }

    @Override public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos) {
        // Wall signs rest on the block behind them, opposite their facing; standing signs rest on
        // the block below.
        BlockPos support = wall ? pos.func_177972_a(state.func_177229_b(FACING).func_176734_d()) : pos.func_177977_b();
        if (!world.field_72995_K && !world.func_180495_p(support).func_185904_a().func_76220_a()) {
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float x, float y, float z) {
        ItemStack stack = player.func_184586_b(hand);
        TileEntity raw = world.func_175625_s(pos);
        // The click is left unhandled if there is no CanvasSignTile, the hand is empty or holds
        // another item, or the player may not edit here.
        if (!(raw instanceof CanvasSignTile) || Stacks.empty(stack) || stack.func_77973_b() != Items.field_151100_aR
                || !player.func_175151_a(pos, facing, stack)) { return false; }
        CanvasSignTile tile = (CanvasSignTile) raw;
        int color = DYE_TEXT[stack.func_77960_j() & 15];
        // Reapplying the current color is refused, so no item is used up.
        if (tile.textColor == color) { return false; }
        if (!world.field_72995_K) {
            tile.textColor = color;
            tile.func_70296_d();
            world.func_184138_a(pos, state, state, 3);
            // The item is taken only when the player's capabilities flag is false.
            if (!player.field_71075_bZ.field_75098_d) { Stacks.shrink(stack, 1); }
        }
        // Returns true on both sides, while the tile change and block update happen only on the
        // server.
        return true;
    }
}
