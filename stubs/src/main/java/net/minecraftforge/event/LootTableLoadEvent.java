/* Stand-in for Forge's LootTableLoadEvent: a loot table as it is loaded, open to added pools. */
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class LootTableLoadEvent extends Event {
	private final ResourceLocation name;
	private final LootTable table;

	public LootTableLoadEvent(ResourceLocation name, LootTable table) {
		this.name = name;
		this.table = table;
	}

	public ResourceLocation getName() { return name; }
	public LootTable getTable() { return table; }
}
