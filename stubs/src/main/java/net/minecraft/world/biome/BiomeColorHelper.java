/* Stand-in for the game's BiomeColorHelper: the colours of a biome at a position. */
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public final class BiomeColorHelper {
	private BiomeColorHelper() {}

	public static int func_180288_c(IBlockAccess world, BlockPos pos) { return world.func_180494_b(pos).waterColor; }
}
