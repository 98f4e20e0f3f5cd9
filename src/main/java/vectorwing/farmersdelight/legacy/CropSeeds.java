/*
 * Seed item that plants one of four crop blocks chosen by its kind string. It does this through
 * the static plant helper, which lets RicePlant check and place itself and handles other crops
 * with the usual block checks.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public final class CropSeeds extends Item implements IPlantable {
    private final String kind;

    public CropSeeds(String kind) {
        this.kind = kind;
    }

    public Block crop() {
        // Any kind other than rice, wild_rice or cabbage yields tomatoes.
        return kind.equals("rice") ? Content.riceCrop : kind.equals("wild_rice") ? Content.wildRice : kind.equals("cabbage") ? Content.cabbages : Content.tomatoes;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Crop;
    }

    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        return crop().func_176223_P();
    }

    public static boolean plant(Block crop, ItemStack seed, EntityPlayer player, World world, BlockPos ground, EnumFacing side) {
        BlockPos pos = ground.func_177984_a();
        // Plants on the block above the clicked one, and only when the top face was clicked and
        // func_175151_a allows the player there.
        if (side != EnumFacing.UP || !player.func_175151_a(pos, side, seed)) return false;
        // RicePlant decides by itself; other crops need world.func_175623_d at the spot and the
        // crop's own func_176196_c.
        boolean allowed = crop instanceof RicePlant ? ((RicePlant) crop).canPlant(world, pos) :
                world.func_175623_d(pos) && crop.func_176196_c(world, pos);
        if (!allowed) return false;
        // Placement and seed use happen only when field_72995_K is false, yet true is returned
        // either way, so both sides report SUCCESS.
        if (!world.field_72995_K) {
            if (crop instanceof RicePlant) ((RicePlant) crop).place(world, pos);
            else world.func_180501_a(pos, crop.func_176223_P(), 3);
            // The seed is kept when player.field_71075_bZ.field_75098_d is set.
            if (!player.field_71075_bZ.field_75098_d) Stacks.shrink(seed, 1);
        }
        return true;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hx, float hy, float hz) {
        return plant(crop(), player.func_184586_b(hand), player, world, pos, side) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }
}
