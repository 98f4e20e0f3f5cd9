/* Stand-in for the game's ItemShears: a damageable tool that stacks to one. */
package net.minecraft.item;

public class ItemShears extends Item {
	public ItemShears() {
		func_77625_d(1);
		func_77656_e(238);
	}
}
