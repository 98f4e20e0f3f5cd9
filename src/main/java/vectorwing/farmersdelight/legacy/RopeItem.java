/*
 * Places rope blocks, but clicking existing rope extends the line instead of placing on the
 * clicked face. Extension goes downward past the whole run of existing rope to the first non-rope
 * position or, when sneaking, one block in the clicked direction. The target is checked for height
 * limits, loading, replaceability and the player's edit permission before the server places rope
 * and takes one item from players not in creative.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// Clicking on rope extends it; otherwise places like a normal block.
public final class RopeItem extends ItemBlock {
    public RopeItem(Block block) {
        super(block);
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing directionClicked, float hitX, float hitY, float hitZ) {
        // clicking on rope extends the rope
        boolean expanding = worldIn.func_180495_p(pos).func_177230_c() == Content.rope;
        if (!expanding) {
            // otherwise allow block placement on the clicked side
            return super.func_180614_a(player, worldIn, pos, hand, directionClicked, hitX, hitY, hitZ);
        }

        // by default we extend downwards
        EnumFacing direction = EnumFacing.DOWN;
        // unless the player is sneaking, where we build in the clicked direction
        if (player.func_70093_af()) {
            // Sneaking changes direction away from DOWN, which also disables the skip loop below, so
            // only the single adjacent position is tried.
            direction = directionClicked;
        }

        BlockPos offset = pos.func_177972_a(direction);
        // when extending down, skip past existing rope, for at most 256 blocks
        int offsets = 0;
        // The walk stops at the first position that is out of height range, unloaded or not rope;
        // offsets caps it at 256 steps on top of the height bounds.
        while (offset.func_177956_o() > 0 && offset.func_177956_o() < 256 && worldIn.func_175667_e(offset) && worldIn.func_180495_p(offset).func_177230_c() == Content.rope && direction == EnumFacing.DOWN && offsets++ < 256) {
            offset = offset.func_177977_b();
        }

        ItemStack itemstack = player.func_184586_b(hand);
        // the target must be within height limits, loaded and replaceable
        if (offset.func_177956_o() <= 0 || offset.func_177956_o() >= 256 || !worldIn
            .func_175667_e(offset) || !worldIn.func_180495_p(offset).func_177230_c().func_176200_f(worldIn, offset)) {
            // Failing here leaves both the world and the held stack untouched.
            return EnumActionResult.FAIL;
        }

        // Permission is checked for the actual target and direction, not for the clicked rope.
        if (player.func_175151_a(offset, direction, itemstack)) {
            // Only the server changes the world and the stack; the client still returns SUCCESS.
            if (!worldIn.field_72995_K) {
                worldIn.func_180501_a(offset, Content.rope.func_176223_P(),
                    3);
                if (!player.field_71075_bZ.field_75098_d) {
                    // Players in creative keep their rope.
                    Stacks.shrink(itemstack, 1);
                }
            }
            return EnumActionResult.SUCCESS;
        } else {
            return EnumActionResult.FAIL;
        }
    }
}
