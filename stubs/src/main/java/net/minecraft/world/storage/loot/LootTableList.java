/* Stand-in for the game's LootTableList: the names of the registered loot tables. */
package net.minecraft.world.storage.loot;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public final class LootTableList {
	private static final Set<ResourceLocation> TABLES = new LinkedHashSet<ResourceLocation>();

	private LootTableList() {}

	public static ResourceLocation func_186375_a(ResourceLocation id) {
		if (!TABLES.add(id)) throw new IllegalArgumentException(id + " is already a registered built-in loot table");
		return id;
	}

	public static Set<ResourceLocation> func_186374_a() { return Collections.unmodifiableSet(TABLES); }
}
