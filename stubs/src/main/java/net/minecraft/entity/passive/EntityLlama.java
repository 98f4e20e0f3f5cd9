/* Stand-in for the game's EntityLlama: a llama; holds only what the mod calls. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityLlama extends AbstractHorse {
	public EntityLlama(World world) {
		super(world);
	}
}
