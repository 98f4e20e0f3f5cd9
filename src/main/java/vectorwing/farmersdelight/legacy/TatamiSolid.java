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
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a((IProperty)FACING, (Comparable)EnumFacing.DOWN).func_177226_a((IProperty)PAIRED, false));
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING, PAIRED});
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return ((EnumFacing)state.func_177229_b((IProperty)FACING)).func_176745_a() | (((Boolean)state.func_177229_b((IProperty)PAIRED)) ? 8 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a((IProperty)FACING, (Comparable)EnumFacing.func_82600_a(meta & 7)).func_177226_a((IProperty)PAIRED, (meta & 8) != 0);
    }

    /**
     * Placement. The mat faces away from the clicked side. Unless the placer
     * sneaks, it is marked paired when the block it faces is an unpaired tatami.
     */
    public IBlockState func_180642_a(final World world, final BlockPos pos, final EnumFacing side, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase placer) {
        final EnumFacing seatFacing = side.func_176734_d();
        final IBlockState below = world.func_180495_p(pos.func_177972_a(seatFacing));
        final boolean asSeat = !placer.func_70093_af() && below.func_177230_c() == this && !(Boolean)below.func_177229_b((IProperty)PAIRED);
        return this.func_176223_P().func_177226_a((IProperty)FACING, (Comparable)seatFacing).func_177226_a((IProperty)PAIRED, asSeat);
    }

    public void func_180633_a(final World world, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack) {
        if (world.field_72995_K || placer.func_70093_af()) return;
        final EnumFacing facing = (EnumFacing)state.func_177229_b((IProperty)FACING);
        final BlockPos other = pos.func_177972_a(facing);
        final IBlockState neighbour = world.func_180495_p(other);
        if (neighbour.func_177230_c() != this || (Boolean)neighbour.func_177229_b((IProperty)PAIRED)) return;
        world.func_180501_a(other, state.func_177226_a((IProperty)FACING, (Comparable)facing.func_176734_d()).func_177226_a((IProperty)PAIRED, true), 3);
        world.func_180501_a(pos, state.func_177226_a((IProperty)PAIRED, true), 3);
    }

    /**
     * A paired mat whose partner is no longer a tatami reverts to an unpaired mat.
     */
    public void func_189540_a(final IBlockState state, final World world, final BlockPos pos, final Block neighbour, final BlockPos neighbourPos) {
        if (world.field_72995_K || !(Boolean)state.func_177229_b((IProperty)PAIRED)) return;
        if (world.func_180495_p(pos.func_177972_a((EnumFacing)state.func_177229_b((IProperty)FACING))).func_177230_c() != this) world.func_180501_a(pos, state.func_177226_a((IProperty)PAIRED, false), 3);
    }
}
