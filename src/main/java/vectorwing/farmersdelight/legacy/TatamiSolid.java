/*
 * A solid mat block whose state holds a facing and a paired flag. A mat points at the block it was
 * placed against. After a non-sneaking placement on the server, if that block is an unpaired
 * tatami, both mats are marked paired and the neighbour is turned to face back. Later neighbour
 * changes unpair a mat whose faced block is no longer a tatami. Metadata packs the facing into the
 * low three bits and adds 8 for paired.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class TatamiSolid extends Block {
    /**
     * Direction towards the partner mat; set opposite to the clicked side on placement.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    /**
     * True when this mat is joined with the mat it faces.
     */
    public static final PropertyBool PAIRED = PropertyBool.func_177716_a("paired");

    public TatamiSolid() {
        super(Material.field_151580_n);
        this.func_149711_c(0.8f);
        this.func_149647_a(Content.TAB);
        this.func_149663_c("farmersdelight.tatami");
        // A fresh default state faces DOWN and is unpaired.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.DOWN).func_177226_a(PAIRED, false));
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING, PAIRED});
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Example: a facing value of 2 that is paired gives 2 | 8 = 10. Meta 10 decodes back to
        // facing 10 & 7 = 2, and paired because 10 & 8 is not 0.
        return state.func_177229_b(FACING).func_176745_a() | (state.func_177229_b(PAIRED) ? 8 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta & 7)).func_177226_a(PAIRED, (meta & 8) != 0);
    }

    /**
     * Placement. The mat faces away from the clicked side. Unless the placer
     * sneaks, it is marked paired when the block it faces is an unpaired tatami.
     */
    public IBlockState func_180642_a(final World world, final BlockPos pos, final EnumFacing side, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase placer) {
        // Example: clicking the EAST side gives WEST, which points back into the clicked block.
        final EnumFacing facing = side.func_176734_d();
        final IBlockState faced = world.func_180495_p(pos.func_177972_a(facing));
        // This only sets the new mat's own flag. The neighbour is changed in func_180633_a.
        final boolean paired = !placer.func_70093_af() && faced.func_177230_c() == this && !faced.func_177229_b(PAIRED);
        return this.func_176223_P().func_177226_a(FACING, facing).func_177226_a(PAIRED, paired);
    }

    public void func_180633_a(final World world, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack) {
        // The client skips this, and a sneaking placer leaves both mats as they are, so sneaking
        // is how to put down a lone mat next to another.
        if (world.field_72995_K || placer.func_70093_af()) return;
        final EnumFacing facing = state.func_177229_b(FACING);
        final BlockPos other = pos.func_177972_a(facing);
        final IBlockState neighbour = world.func_180495_p(other);
        // A neighbour that is already paired keeps its partner, so a third mat never takes over a
        // pair.
        if (neighbour.func_177230_c() != this || neighbour.func_177229_b(PAIRED)) return;
        // The neighbour is written first, turned to face the new mat. Then the new mat is written
        // as paired, both with flags 3.
        world.func_180501_a(other, state.func_177226_a(FACING, facing.func_176734_d()).func_177226_a(PAIRED, true), 3);
        world.func_180501_a(pos, state.func_177226_a(PAIRED, true), 3);
    }

    /**
     * A paired mat whose partner is no longer a tatami reverts to an unpaired mat.
     */
    public void func_189540_a(final IBlockState state, final World world, final BlockPos pos, final Block neighbour, final BlockPos neighbourPos) {
        // Only server-side paired mats are checked. This tests only that the faced block is a
        // tatami, not that it faces back.
        if (world.field_72995_K || !state.func_177229_b(PAIRED)) return;
        if (world.func_180495_p(pos.func_177972_a(state.func_177229_b(FACING))).func_177230_c() != this) world.func_180501_a(pos, state.func_177226_a(PAIRED, false), 3);
    }
}
