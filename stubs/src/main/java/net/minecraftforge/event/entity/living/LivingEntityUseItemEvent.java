/* Stand-in for Forge's LivingEntityUseItemEvent: an entity using an item over time. */
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;

	public LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item, int duration) {
		super(entity);
		this.item = item;
	}

	public ItemStack getItem() { return item; }

	/** Fired when the use finishes; the result stack replaces the used one in the hand. */
	public static class Finish extends LivingEntityUseItemEvent {
		private ItemStack result;

		public Finish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result) {
			super(entity, item, duration);
			this.result = result;
		}

		public ItemStack getResultStack() { return result; }
	}
}
