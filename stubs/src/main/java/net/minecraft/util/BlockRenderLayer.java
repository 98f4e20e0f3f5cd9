/* Stand-in for the game's BlockRenderLayer enum; holds only the constants the mod uses. */
package net.minecraft.util;

public enum BlockRenderLayer {
	SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
