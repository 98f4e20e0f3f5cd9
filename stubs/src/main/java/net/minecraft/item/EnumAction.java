/* Stand-in for the game's EnumAction: how an item is used over time. */
package net.minecraft.item;

public enum EnumAction {
	NONE, EAT, DRINK, BLOCK, BOW
}
