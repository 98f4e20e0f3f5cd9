/*
 * Farmland made of rich soil that keeps its moisture in field_176531_a from 0 to 7 and reverts to
 * Content.richSoil whenever a solid block other than a melon or pumpkin sits on top. Both
 * neighbour updates and ticks run that cover check first, and only on the server. A tick then
 * rewets or dries the soil, and only on a tick where the level is already 7 and stays 7 does it
 * boost the crop above through SoilBlock.boost. It cannot be trampled, drops rich soil, and
 * sustains Crop and Plains plants.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

// Farmland made from rich soil; it turns back into rich soil when covered,
// and boosts the crop above while fully moist.
public final class RichFarmland extends BlockFarmland {
    public RichFarmland() {
        func_149711_c(0.6f);
        func_149663_c("farmersdelight.rich_soil_farmland");
    }

    private boolean covered(World world, BlockPos pos) {
        // a solid block above covers the soil
        Block block = world.func_180495_p(pos.func_177984_a()).func_177230_c();
        // Cover is judged by the material's solidity, so any solid block counts except the two
        // exempted gourds, which can stand on top without reverting the soil.
        return (world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76220_a()) &&
            // but not a melon
            (block != Blocks.field_150440_ba) &&
            // or a pumpkin
            (block != Blocks.field_150423_aK);
    }

    // turn back into rich soil
    private void revert(World world, BlockPos pos) {
        // The block is replaced outright, so its moisture level is lost.
        world.func_180501_a(pos, Content.richSoil.func_176223_P(), 3);
    }

    // when we get updated, we check if solid blocks are on top
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos) {
        if (!world.field_72995_K && this.covered(world, pos)) {
            this.revert(world, pos);
        }
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState original, Random rand) {
        // The radius 4 here matches the water scan below, which reaches 4 blocks out horizontally.
        if (!world.field_72995_K && world.func_175697_a(pos, 4)) {
            if (this.covered(world, pos)) {
                this.revert(world, pos);
                return;
            }

            // This check on the position above comes first; if it already reports wet, the block
            // scan is skipped.
            boolean isWet = world.func_175727_C(pos.func_177984_a());
            if (!isWet) {
                // look for water within 4 blocks horizontally, at this level or one above
                for (int x = -4; x <= 4; x++) {
                    // The scan covers 9 by 2 by 9 = 162 positions and does not stop at the first
                    // water found.
                    for (int y = 0; y <= 1; y++) {
                        for (int z = -4; z <= 4; z++) {
                            BlockPos watercheck = pos.func_177982_a(x, y, z);
                            if (world.func_180495_p(watercheck).func_185904_a() == Material.field_151586_h) {
                                isWet = true;
                            }
                        }
                    }
                }
            }
            int moisture = original.func_177229_b(field_176531_a);
            int newMoisture;
            if (!isWet) {
                // Dry soil loses one level per tick down to 0, for example 7 becomes 6; wet soil
                // jumps straight to 7.
                newMoisture = Math.max(0, moisture - 1);
            } else {
                newMoisture = 7;
            }
            // A tick either changes moisture or boosts, never both, so the first wet tick after
            // drying only restores the level to 7 and boosting resumes on the next one.
            if (newMoisture != moisture) {
                world.func_180501_a(pos, original.func_177226_a(field_176531_a, newMoisture), 2);
            } else if (moisture == 7) {
                // fully moist: boost the crop above
                SoilBlock.boost(world, pos.func_177984_a(), rand);
            }

        }
    }

    // take normal fall damage, but never get trampled
    @Override
    public void func_180658_a(World worldIn, BlockPos pos, Entity e, float fallDistance) {
        // Multiplier 1 keeps normal fall damage, and the parent's landing behaviour is not called
        // here.
        e.func_180430_e(fallDistance, 1);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Breaking yields rich soil, not this farmland block.
        return Item.func_150898_a(Content.richSoil);
    }

    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing facing, IPlantable plantable) {
        // The plant type is asked for at the neighbour in the given direction, where the plant
        // itself stands.
        EnumPlantType plantType = plantable.getPlantType(world, pos.func_177972_a(facing));

        return plantType == EnumPlantType.Crop || plantType == EnumPlantType.Plains;
    }

    public boolean isFertile(World world, BlockPos pos) {
        // Any moisture above 0 counts as fertile; fully dry rich farmland at 0 does not.
        return world.func_180495_p(pos).func_177229_b(field_176531_a) > 0;
    }


}
