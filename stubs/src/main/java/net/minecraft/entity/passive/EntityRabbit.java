/* Stand-in for the game's EntityRabbit: a rabbit; holds only what the mod calls. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityRabbit extends EntityAnimal {
	public EntityRabbit(World world) {
		super(world);
	}
}
