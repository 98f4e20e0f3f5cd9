package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class Heat {
  /**
   * Check if the given position is heated by a heat source directly below it.
   * Unless direct is set, a source two blocks below also counts when the block
   * in between is a hopper.
   *
   * @param world  The world for the position.
   * @param pos    The position to check heat for.
   * @param direct Whether only a source directly below counts.
   * @return Whether the position at pos within world is heated.
   */
  public static boolean heated(World world, BlockPos pos, boolean direct) {
    if (source(world, pos.func_177977_b())) return true;
    return !direct && world.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150438_bZ && source(world, pos.func_177979_c(2));
  }

  private static boolean source(World world, BlockPos pos) {
    Block block = world.func_180495_p(pos).func_177230_c();
    if (block instanceof GrillBlock && ((GrillBlock) block).isStove()) return (block.func_176201_c(world.func_180495_p(pos)) & 0x04) != 0;
    return block == Blocks.field_150480_ab || block == Blocks.field_150353_l || block == Blocks.field_150356_k
        || block == Blocks.field_189877_df;
  }

  private Heat() {
  }
}
