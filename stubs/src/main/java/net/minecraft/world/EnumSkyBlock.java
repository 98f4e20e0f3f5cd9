/* Stand-in for the game's EnumSkyBlock: sky light or block light, with their defaults. */
package net.minecraft.world;

public enum EnumSkyBlock {
	SKY(15), BLOCK(0);

	public final int field_77198_c;

	EnumSkyBlock(int value) {
		field_77198_c = value;
	}
}
