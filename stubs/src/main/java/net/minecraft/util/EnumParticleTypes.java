/* Stand-in for the game's EnumParticleTypes enum; holds only the constants the mod uses. */
package net.minecraft.util;

public enum EnumParticleTypes {
	SMOKE_NORMAL, FLAME, BLOCK_CRACK, ITEM_CRACK, HEART, VILLAGER_HAPPY
}
