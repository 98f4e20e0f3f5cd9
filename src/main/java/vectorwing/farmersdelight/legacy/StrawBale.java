/*
 * Defines a block in the mod's tab that overrides the fall hook and returns fixed flammability and
 * fire spread values for every face.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Straw bale block: softens falls and burns like the rice bale. */
public final class StrawBale extends Block {
    public StrawBale() {
        super(Material.field_151580_n);
        func_149711_c(.5F);
        func_149647_a(Content.TAB);
        func_149663_c("farmersdelight.straw_bale");
    }

    /**
     * There is no super call, so the fall distance goes straight to the entity with a factor of
     * .2, which is what the class comment means by softening falls.
     */
    @Override public void func_180658_a(World world, BlockPos pos, Entity entity, float distance) { entity.func_180430_e(distance, .2F); }
    @Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 20; }
    @Override public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) { return 60; }
}
