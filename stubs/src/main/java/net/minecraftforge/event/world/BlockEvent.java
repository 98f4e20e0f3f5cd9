/* Stand-in for Forge's BlockEvent: events about a block at a position (its drops when harvested, its placement). */
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
	private final World world;
	private final BlockPos pos;
	private final IBlockState state;

	public BlockEvent(World world, BlockPos pos, IBlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public World getWorld() { return world; }
	public BlockPos getPos() { return pos; }
	public IBlockState getState() { return state; }

	public static class HarvestDropsEvent extends BlockEvent {
		private final List<ItemStack> drops;
		private final EntityPlayer harvester;
		private float dropChance;

		/**
		 * Fortune and silk touch are ignored here, and unlike Forge there is no setDropChance.
		 */
		public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortune, float dropChance, List<ItemStack> drops, EntityPlayer harvester, boolean silk) {
			super(world, pos, state);
			this.dropChance = dropChance;
			this.drops = drops;
			this.harvester = harvester;
		}

		public List<ItemStack> getDrops() { return drops; }
		public float getDropChance() { return dropChance; }
		public EntityPlayer getHarvester() { return harvester; }
	}

	@Cancelable
	public static class PlaceEvent extends BlockEvent {
		private final EntityPlayer player;
		private final EnumHand hand;

		/**
		 * Forge builds this from a block snapshot and the state placed against; this stub has
		 * neither.
		 */
		public PlaceEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand) {
			super(world, pos, state);
			this.player = player;
			this.hand = hand;
		}

		public EntityPlayer getPlayer() { return player; }
		public EnumHand getHand() { return hand; }
	}
}
