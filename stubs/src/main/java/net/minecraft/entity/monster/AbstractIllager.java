/* Stand-in for the game's AbstractIllager: an illager. */
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class AbstractIllager extends EntityMob {
	public AbstractIllager(World world) {
		super(world);
	}
}
