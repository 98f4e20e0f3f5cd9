/* Stand-in for the game's IContainerListener: told the values a container shows. */
package net.minecraft.inventory;

public interface IContainerListener {
	void func_71112_a(Container container, int id, int value);
}
