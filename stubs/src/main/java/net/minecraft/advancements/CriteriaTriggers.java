/* Stand-in for the game's CriteriaTriggers: the vanilla triggers the mod forwards to; no vanilla advancement listens here. */
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.PlacedBlockTrigger;

public final class CriteriaTriggers {
	public static final PlacedBlockTrigger field_193137_x = new PlacedBlockTrigger();
	public static final ConsumeItemTrigger field_193138_y = new ConsumeItemTrigger();

	private CriteriaTriggers() {}
}
