/* Stand-in for the game's EntityDonkey: a donkey; holds only what the mod calls. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityDonkey extends AbstractHorse {
	public EntityDonkey(World world) {
		super(world);
	}
}
