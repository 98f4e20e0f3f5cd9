/* Stand-in for Forge's UseHoeEvent: a hoe used on a block; ALLOW means a handler tilled it. */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.HasResult;

@Cancelable
@HasResult
public class UseHoeEvent extends PlayerEvent {
	private final World world;
	private final BlockPos pos;

	public UseHoeEvent(EntityPlayer player, ItemStack current, World world, BlockPos pos) {
		super(player);
		this.world = world;
		this.pos = pos;
	}

	public World getWorld() { return world; }
	public BlockPos getPos() { return pos; }
}
