/* Stand-in for the game's EnumActionResult enum; holds only the constants the mod uses. */
package net.minecraft.util;

public enum EnumActionResult {
	SUCCESS, PASS, FAIL
}
