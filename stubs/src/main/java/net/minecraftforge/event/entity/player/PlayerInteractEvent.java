/* Stand-in for Forge's PlayerInteractEvent: a player using a hand on a block or an entity; handlers may cancel it with their own result. */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
	private final EnumHand hand;
	private final BlockPos pos;
	private final EnumFacing face;
	private EnumActionResult cancellationResult = EnumActionResult.PASS;

	protected PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public EnumHand getHand() { return hand; }
	public ItemStack getItemStack() { return getEntityPlayer().func_184586_b(hand); }
	public BlockPos getPos() { return pos; }
	public EnumFacing getFace() { return face; }
	public World getWorld() { return getEntityPlayer().field_70170_p; }
	/**
	 * Nothing reads this value back here; Forge offers getCancellationResult.
	 */
	public void setCancellationResult(EnumActionResult result) { cancellationResult = result; }

	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent {
		private final Entity target;

		public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) {
			super(player, hand, new BlockPos(target.field_70165_t, target.field_70163_u, target.field_70161_v), null);
			this.target = target;
		}

		public Entity getTarget() { return target; }
	}

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {
		/**
		 * The hit vector is ignored here; Forge keeps it for getHitVec, along with useBlock and
		 * useItem results.
		 */
		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, Vec3d hitVec) {
			super(player, hand, pos, face);
		}
	}
}
