/* Stand-in for the game's PlayerCapabilities: creative mode and the player's editing rights. */
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean field_75102_a, field_75098_d, field_75099_e = true;
}
