/* Stand-in for the game's WorldClient: the client's copy of a world (isRemote true). */
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
	public WorldClient() {
		super(true, 0);
	}
}
