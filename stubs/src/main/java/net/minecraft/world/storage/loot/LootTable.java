/* Stand-in for the game's LootTable (with Forge's pool editing): named pools. */
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
	private final List<LootPool> pools = new ArrayList<LootPool>();

	public LootTable(LootPool[] pools) {
		for (LootPool pool : pools) addPool(pool);
	}

	/**
	 * Has no frozen check, whereas Forge throws when a finalized table is edited.
	 */
	public void addPool(LootPool pool) {
		if (getPool(pool.getName()) != null) throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
		pools.add(pool);
	}

	public LootPool getPool(String name) {
		for (LootPool pool : pools) if (pool.getName().equals(name)) return pool;
		return null;
	}
}
