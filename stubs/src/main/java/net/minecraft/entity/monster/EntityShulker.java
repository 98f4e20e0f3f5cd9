/* Stand-in for the game's EntityShulker: a shulker. */
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityShulker extends EntityMob {
	public EntityShulker(World world) {
		super(world);
	}
}
