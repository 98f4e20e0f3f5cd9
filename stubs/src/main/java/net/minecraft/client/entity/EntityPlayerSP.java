/* Stand-in for the game's EntityPlayerSP: the player of the client, in a client world. */
package net.minecraft.client.entity;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;

public class EntityPlayerSP extends EntityPlayer {
	public EntityPlayerSP(WorldClient world) {
		super(world);
	}
}
