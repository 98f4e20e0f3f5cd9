/* Stand-in for Forge's OreDictionary: stacks registered under shared names, with the vanilla names the mod's recipes use. */
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public final class OreDictionary {
	public static final int WILDCARD_VALUE = 32767;
	private static final Map<String, NonNullList<ItemStack>> ORES = new HashMap<String, NonNullList<ItemStack>>();

	static {
		// Only these seven names are preset. Forge registers many more vanilla entries.
		registerOre("plankWood", new ItemStack(Blocks.field_150344_f, 1, WILDCARD_VALUE));
		registerOre("stickWood", new ItemStack(Items.field_151055_y));
		registerOre("ingotIron", new ItemStack(Items.field_151042_j));
		registerOre("ingotGold", new ItemStack(Items.field_151043_k));
		registerOre("cropWheat", new ItemStack(Items.field_151015_O));
		registerOre("cropCarrot", new ItemStack(Items.field_151172_bF));
		registerOre("cropPotato", new ItemStack(Items.field_151174_bG));
	}

	private OreDictionary() {}

	public static void registerOre(String name, ItemStack stack) {
		if (name == null || name.isEmpty() || stack.func_190926_b()) throw new IllegalArgumentException("Invalid ore registration: " + name);
		ORES.computeIfAbsent(name, n -> NonNullList.func_191196_a()).add(stack.func_77946_l());
	}

	/**
	 * This returns a copy. Forge returns a live read-only list that later registrations show up
	 * in.
	 */
	public static NonNullList<ItemStack> getOres(String name) {
		NonNullList<ItemStack> copy = NonNullList.func_191196_a();
		NonNullList<ItemStack> ores = ORES.get(name);
		if (ores != null) copy.addAll(ores);
		return copy;
	}

	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
		return !input.func_190926_b() && target.func_77973_b() == input.func_77973_b()
			&& (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
	}
}
