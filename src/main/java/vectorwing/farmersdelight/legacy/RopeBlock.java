/*
 * A pane-shaped rope block that entities can climb but never collide with: it reports itself as a
 * ladder for every state and entity, returns field_185506_k as its collision box, and adds no
 * boxes when collisions are gathered. The constructor places it in the mod's creative tab with a
 * low hardness of 0.2.
 */
package vectorwing.farmersdelight.legacy;

import java.util.List;

import net.minecraft.block.BlockPane;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class RopeBlock extends BlockPane {
    public RopeBlock() {
        super(Material.field_151580_n, true);
        func_149663_c("farmersdelight.rope");
        // put straight in the creative tab
        func_149647_a(Content.TAB);
        func_149711_c(0.2f);
    }

    // Act like a ladder so you can climb it.
    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) {
        // Always true, so climbing depends on neither the state nor the entity.
        return true;
    }

    // No collision box, so entities pass through it.
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    // adds no collision boxes
    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState) {
    }
}
