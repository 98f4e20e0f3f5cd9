/* Stand-in for the game's EntityWolf: a tameable wolf, with more health once tamed. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends EntityTameable {
	public EntityWolf(World world) {
		super(world);
	}

	@Override public float func_110138_aP() { return func_70909_n() ? 20F : 8F; }
}
