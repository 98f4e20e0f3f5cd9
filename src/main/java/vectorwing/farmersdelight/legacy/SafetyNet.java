/*
 * A thin, see-through net across the middle of its block that cancels fall damage and bounces
 * entities back up unless they are sneaking. Sneaking entities take normal fall damage and get the
 * parent block's landing behaviour instead of the bounce. It is not opaque, not a full cube and
 * renders in the cutout layer.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class SafetyNet extends Block {
    public SafetyNet() {
        super(Material.field_151580_n);
        func_149711_c(0.2f); // as soft as rope
        func_149647_a(Content.TAB);
        func_149663_c("farmersdelight.safety_net");
    }

    // not an opaque block
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    // not a full cube
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    // you can see through the gaps
    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.CUTOUT;
    }

    // a thin layer in the middle of the block
    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // The box spans y 0.4375 to 0.5625, a slab 2/16 thick centred on the block's middle.
        return new AxisAlignedBB(0, 0.4375, 0, 1, 0.5625, 1);
    }

    // no fall damage unless sneaking
    public void func_180658_a(World worldIn, BlockPos pos, Entity entity, float fallDistance) {
        // Multiplier 0 removes fall damage; 1, when sneaking, keeps it.
        entity.func_180430_e(fallDistance, entity.func_70093_af() ? 1 : 0);
    }

    // bounce back up (like SlimeBlock) unless sneaking
    @Override
    public void func_176216_a(World world, Entity entity) {
        if (entity.func_70093_af()) {
            super.func_176216_a(world, entity);
        } else if (entity.field_70181_x < 0) {
            // Living entities keep 60% of their speed and others 80%; for example a player falling
            // at -1.0 leaves at 0.6 upward.
            entity.field_70181_x = -entity.field_70181_x * (entity instanceof EntityLivingBase ? 0.6 : 0.8);
        }
    }
}
