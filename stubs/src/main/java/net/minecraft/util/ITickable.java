/* Stand-in for the game's ITickable: a tile entity updated on every world tick. */
package net.minecraft.util;

public interface ITickable {
	void func_73660_a();
}
