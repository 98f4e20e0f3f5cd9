/* Stand-in for the game's AbstractHorse: a horse-like animal that can be tamed. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityAnimal {
	private boolean tame;

	public AbstractHorse(World world) {
		super(world);
		func_70105_a(1.4F, 1.6F);
	}

	@Override public float func_110138_aP() { return 24F; }
	public boolean func_110248_bS() { return tame; }
	public void func_110234_j(boolean tame) { this.tame = tame; }
}
