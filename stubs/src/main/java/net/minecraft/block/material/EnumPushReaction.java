/* Stand-in for the game's EnumPushReaction: how pistons treat a block. */
package net.minecraft.block.material;

public enum EnumPushReaction {
	NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
