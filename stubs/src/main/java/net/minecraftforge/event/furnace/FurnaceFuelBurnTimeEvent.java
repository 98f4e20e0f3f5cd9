/* Stand-in for Forge's FurnaceFuelBurnTimeEvent: asks handlers how long a stack burns (-1 for no answer). */
package net.minecraftforge.event.furnace;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event {
	private final ItemStack stack;
	private int burnTime = -1;

	public FurnaceFuelBurnTimeEvent(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getItemStack() { return stack; }
	public int getBurnTime() { return burnTime; }
	public void setBurnTime(int burnTime) { this.burnTime = burnTime; setCanceled(true); }
}
