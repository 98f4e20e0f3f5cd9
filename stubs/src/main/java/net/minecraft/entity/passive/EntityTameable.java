/* Stand-in for the game's EntityTameable: an animal a player can tame. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {
	private boolean tamed;

	public EntityTameable(World world) {
		super(world);
	}

	public boolean func_70909_n() { return tamed; }
	public void func_70903_f(boolean tamed) { this.tamed = tamed; }
}
