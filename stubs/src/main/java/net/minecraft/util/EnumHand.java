/* Stand-in for the game's EnumHand enum; holds only the constants the mod uses. */
package net.minecraft.util;

public enum EnumHand {
	MAIN_HAND, OFF_HAND
}
