/*
 * Item that places a canvas sign: the standing block when a top face is clicked, otherwise the
 * wall block. It then sets the tile's starting text color and uses up one item.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public final class CanvasSignItem extends Item {
    private final CanvasSignBlock standing;
    private final CanvasSignBlock wall;

    public CanvasSignItem(CanvasSignBlock standing, CanvasSignBlock wall) {
        this.standing = standing;
        this.wall = wall;
        func_77625_d(16);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos clicked, EnumHand hand, EnumFacing facing, float x, float y, float z) {
        ItemStack stack = player.func_184586_b(hand);
        // Nothing is placed when the bottom face is clicked or when the clicked block fails the
        // solidity check.
        if (facing == EnumFacing.DOWN || !world.func_180495_p(clicked).func_185904_a().func_76220_a()) { return EnumActionResult.FAIL; }
        BlockPos pos = clicked.func_177972_a(facing);
        if (!player.func_175151_a(pos, facing, stack) || !standing.func_176196_c(world, pos)) { return EnumActionResult.FAIL; }
        // The client reports success without placing; only the server runs the placement below.
        if (world.field_72995_K) { return EnumActionResult.SUCCESS; }
        CanvasSignBlock block = facing == EnumFacing.UP ? standing : wall;
        // Standing rotation counts yaw in sixteenths of a turn: yaw 0 gives floor(8 + 0.5) = 8 and
        // yaw 90 gives floor(12 + 0.5) = 12, and & 15 wraps larger values. Wall signs pass the
        // facing index, which func_176203_a decodes.
        int meta = facing == EnumFacing.UP ? MathHelper.func_76128_c((player.field_70177_z + 180F) * 16F / 360F + 0.5D) & 15 : facing.func_176745_a();
        if (!world.func_180501_a(pos, block.func_176203_a(meta), 3)) { return EnumActionResult.FAIL; }
        TileEntity raw = world.func_175625_s(pos);
        if (raw instanceof CanvasSignTile) {
            CanvasSignTile tile = (CanvasSignTile) raw;
            // Backgrounds listed in Settings.darkSignBackgrounds start with white text, and all
            // others with black.
            tile.textColor = Settings.darkSignBackgrounds.contains(standing.background) ? 0xFFFFFF : 0;
            // When this helper returns false for the stack, the new tile is passed to the player
            // through func_175141_a.
            if (!ItemBlock.func_179224_a(world, player, pos, stack)) { player.func_175141_a(tile); }
            tile.func_70296_d();
            world.func_184138_a(pos, world.func_180495_p(pos), world.func_180495_p(pos), 3);
        }
        // Taken even when the placed position holds no CanvasSignTile.
        if (!player.field_71075_bZ.field_75098_d) { Stacks.shrink(stack, 1); }
        return EnumActionResult.SUCCESS;
    }
}
