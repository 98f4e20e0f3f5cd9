/*
 * Flat block used for the canvas rug and the tatami mats, with FACING and the HEAD flag packed
 * into metadata. Non-rugs need a block below that fails func_175623_d, both on placement and on
 * later neighbor updates. The full mat is a two-block pair: the foot's partner is one step along
 * FACING, and the head's is one step along FACING.func_176734_d(). On the server, a neighbor
 * update removes a half whose partner no longer matches. Only the head half drops the item, and in
 * creative mode breaking one half also clears the other.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Rugs and tatami mats. The full tatami mat is made of two halves, foot and
 * head, marked by the {@link #HEAD} property.
 */
public final class MatBlock extends Block
{
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    public static final PropertyBool HEAD = PropertyBool.func_177716_a("head");

    /**
     * Only the id "full_tatami_mat" sets full, and only "canvas_rug" sets rug. Any other id is
     * neither.
     */
    public final boolean full;
    public final boolean rug;
    public final String id;

    public MatBlock(String id)
    {
        super(Material.field_151580_n);
        this.id = id;
        this.full = id.equals("full_tatami_mat");
        this.rug = id.equals("canvas_rug");
        func_149647_a(Content.TAB);
        // Rugs get 0.2 and every other mat gets 0.3.
        func_149711_c(rug ? 0.2F : 0.3F);
        func_149663_c("farmersdelight." + id);
        func_180632_j(field_176227_L.func_177621_b()
                .func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(HEAD, false));
    }

    // Neither opaque nor a full cube.
    @Override
    public boolean func_149662_c(IBlockState state) { return false; }
    @Override
    public boolean func_149686_d(IBlockState state) { return false; }

    @Override
    public boolean func_176196_c(World world, BlockPos pos)
    {
        // Rugs need only the base check. Other mats also need func_175623_d to be false for the
        // block below.
        return super.func_176196_c(world, pos) &&
               (rug || !world.func_175623_d(pos.func_177977_b()));
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, FACING, HEAD);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // The index from func_176736_b goes in bits 0-1 and HEAD in bit 2. For example, index 2
        // with HEAD true gives 2|4 = 6.
        return state.func_177229_b(FACING).func_176736_b() |
               (state.func_177229_b(HEAD) ? 4 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Meta 6 decodes to index 2 with HEAD set, but HEAD stays false unless the mat is full.
        // Bit 3 is ignored.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3))
                              .func_177226_a(HEAD, full && (meta & 4) != 0);
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing side,
                                     float x, float y, float z, int meta, EntityLivingBase placer)
    {
        // The placed state always has HEAD false. FACING comes from the placer's func_174811_aO,
        // turned by func_176734_d.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        // Rugs are 1/16 of a block tall and the other mats 1/8.
        return new AxisAlignedBB(0, 0, 0, 1, rug ? 0.0625D : 0.125D, 1);
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state)
    {
        return EnumPushReaction.DESTROY;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune)
    {
        // The foot half of a full mat returns Items.field_190931_a instead of this block's item,
        // so the pair yields one drop through its head.
        return full && !state.func_177229_b(HEAD) ?
               Items.field_190931_a : Item.func_150898_a(this);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos from)
    {
        if (world.field_72995_K)
            return;

        boolean valid = rug || !world.func_175623_d(pos.func_177977_b());
        if (full)
        {
            // The same partner offset is used in func_176208_a. The two must stay in step or the
            // halves will not find each other.
            BlockPos other = pos.func_177972_a(state.func_177229_b(HEAD) ?
                    state.func_177229_b(FACING).func_176734_d() :
                    state.func_177229_b(FACING));
            IBlockState partner = world.func_180495_p(other);
            // The partner must be this block with the opposite HEAD and the same FACING. Two foot
            // halves side by side, or a turned partner, fail.
            valid &= partner.func_177230_c() == this &&
                     partner.func_177229_b(HEAD) != state.func_177229_b(HEAD) &&
                     partner.func_177229_b(FACING) == state.func_177229_b(FACING);
        }
        if (!valid)
        {
            // func_176226_b runs before func_175698_g, while the state is still in place.
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    /**
     * In creative mode, also clears the other half of a full mat.
     */
    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        // Only creative breaking of a full mat touches the partner. It is replaced with
        // Blocks.field_150350_a's default state using flag 2.
        if (full && player.field_71075_bZ.field_75098_d)
        {
            BlockPos other = pos.func_177972_a(state.func_177229_b(HEAD) ?
                    state.func_177229_b(FACING).func_176734_d() :
                    state.func_177229_b(FACING));
            if (world.func_180495_p(other).func_177230_c() == this)
                world.func_180501_a(other, Blocks.field_150350_a.func_176223_P(), 2);
        }
        super.func_176208_a(world, pos, state, player);
    }

    /**
     * Pairs by index: 0 gives (0, 1), 1 gives (-1, 0), 2 gives (0, -1) and 3 gives (1, 0).
     */
    public static final int[] DX = { 0, -1, 0, 1 }, DZ = { 1, 0, -1, 0 };
}
