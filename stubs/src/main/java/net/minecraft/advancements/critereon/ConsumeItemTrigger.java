/* Stand-in for the game's ConsumeItemTrigger: fired when a player finishes eating or drinking. */
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class ConsumeItemTrigger {
	public void func_193148_a(EntityPlayerMP player, ItemStack stack) {}
}
