/* Stand-in for the game's LootPool: named entries rolled a number of times. */
package net.minecraft.world.storage.loot;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootPool {
	private final LootEntry[] entries;
	private final RandomValueRange rolls, bonusRolls;
	private final String name;

	/**
	 * Conditions are dropped, whereas the game's pool keeps them and checks them before rolling.
	 */
	public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) {
		this.entries = entries;
		this.rolls = rolls;
		this.bonusRolls = bonusRolls;
		this.name = name;
	}

	public String getName() { return name; }
	public RandomValueRange getRolls() { return rolls; }

	public LootEntry getEntry(String name) {
		for (LootEntry entry : entries) if (entry.getEntryName().equals(name)) return entry;
		return null;
	}
}
