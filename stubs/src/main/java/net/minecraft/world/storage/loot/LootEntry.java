/* Stand-in for the game's LootEntry: a weighted, named entry of a pool. */
package net.minecraft.world.storage.loot;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootEntry {
	protected final int field_186364_c, field_186365_d;
	private final String entryName;

	protected LootEntry(int weight, int quality, LootCondition[] conditions, String entryName) {
		field_186364_c = weight;
		field_186365_d = quality;
		this.entryName = entryName;
	}

	public String getEntryName() { return entryName; }
}
