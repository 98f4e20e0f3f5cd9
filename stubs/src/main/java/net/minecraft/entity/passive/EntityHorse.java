/* Stand-in for the game's EntityHorse: a horse; holds only what the mod calls. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityHorse extends AbstractHorse {
	public EntityHorse(World world) {
		super(world);
	}
}
