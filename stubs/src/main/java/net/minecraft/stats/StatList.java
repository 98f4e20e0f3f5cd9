/* Stand-in for the game's StatList: the use statistic of each item. */
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public final class StatList {
	private static final Map<Item, StatBase> USE = new HashMap<Item, StatBase>();

	private StatList() {}

	public static StatBase func_188057_b(Item item) { return USE.computeIfAbsent(item, i -> new StatBase("stat.useItem." + i.getRegistryName())); }
}
