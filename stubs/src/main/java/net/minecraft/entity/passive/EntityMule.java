/* Stand-in for the game's EntityMule: a mule; holds only what the mod calls. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityMule extends AbstractHorse {
	public EntityMule(World world) {
		super(world);
	}
}
