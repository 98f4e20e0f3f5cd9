/* Stand-in for the game's EntityPlayerMP: a player on the server, with its advancements and the block breaking of its interaction manager. */
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
	public final PlayerInteractionManager field_71134_c;
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);

	public EntityPlayerMP(WorldServer world) {
		super(world);
		field_71134_c = new PlayerInteractionManager(world);
		field_71134_c.field_73090_b = this;
	}

	public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }
	public PlayerAdvancements func_192039_O() { return advancements; }
}
