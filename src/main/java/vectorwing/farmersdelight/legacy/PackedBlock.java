/*
 * A storage block whose material, hardness and fire behaviour depend on its id. Ids ending in
 * _crate get the harder material, and every other id gets the soft one. FACING is part of every
 * instance's state, but only rice_bale actually uses it. Other blocks pin it to UP in the default,
 * placement and meta-reading states, and they write meta 0.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Crate or rice bale block; only the bale keeps the facing it was placed with. */
public final class PackedBlock extends Block {
    public final String id;
    private final boolean bale;
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

    public PackedBlock(String id) {
        super(id.endsWith("_crate") ? Material.field_151575_d : Material.field_151580_n);
        this.id = id;
        // Only the exact id rice_bale counts as a bale. Any other non-crate id gets the soft
        // material but keeps the fixed facing and default fire values.
        bale = id.equals("rice_bale");
        // Crates get hardness 2 and everything else gets 0.5.
        func_149711_c(id.endsWith("_crate") ? 2F : .5F);
        func_149647_a(Content.TAB);
        func_149663_c("farmersdelight." + id);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.UP));
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{FACING}); }
    /**
     * For a bale, meta is masked to its low three bits and read as a facing index. func_176201_c
     * writes that same index, so a saved facing comes back unchanged.
     */
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(FACING, bale ? EnumFacing.func_82600_a(meta & 7) : EnumFacing.UP); }
    @Override public int func_176201_c(IBlockState state) { return bale ? state.func_177229_b(FACING).func_176745_a() : 0; }
    @Override public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing side, float x, float y, float z, int meta, EntityLivingBase placer) {
        // A bale faces the side of the block it was placed against.
        return func_176223_P().func_177226_a(FACING, bale ? side : EnumFacing.UP);
    }
    /**
     * This is the fall-damage multiplier: landing on a bale deals 0.2 of the usual damage, and
     * other blocks deal the full amount.
     */
    @Override public void func_180658_a(World world, BlockPos pos, Entity entity, float distance) { entity.func_180430_e(distance, bale ? .2F : 1F); }
    /**
     * Bales use flammability 20 and fire spread speed 60. Crates fall back to Block's defaults.
     */
    @Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return bale ? 20 : super.getFlammability(world, pos, face); }
    @Override public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) { return bale ? 60 : super.getFireSpreadSpeed(world, pos, face); }
}
