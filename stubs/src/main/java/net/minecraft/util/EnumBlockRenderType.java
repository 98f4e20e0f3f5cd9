/* Stand-in for the game's EnumBlockRenderType enum; holds only the constants the mod uses. */
package net.minecraft.util;

public enum EnumBlockRenderType {
	INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL
}
