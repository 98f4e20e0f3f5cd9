/* Stand-in for the game's FurnaceRecipes: smelting results and experience by input stack. */
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public final class FurnaceRecipes {
	/**
	 * Starts empty, without the game's vanilla smelting recipes, and a duplicate input is stored
	 * rather than ignored.
	 */
	private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> smelting = new LinkedHashMap<ItemStack, ItemStack>();
	private final Map<ItemStack, Float> experience = new LinkedHashMap<ItemStack, Float>();

	public static FurnaceRecipes func_77602_a() { return INSTANCE; }

	public void func_151394_a(ItemStack input, ItemStack output, float xp) {
		smelting.put(input, output);
		experience.put(output, xp);
	}

	public ItemStack func_151395_a(ItemStack input) {
		for (Map.Entry<ItemStack, ItemStack> entry : smelting.entrySet()) if (matches(input, entry.getKey())) return entry.getValue();
		return ItemStack.field_190927_a;
	}

	private static boolean matches(ItemStack actual, ItemStack expected) {
		return expected.func_77973_b() == actual.func_77973_b() && (expected.func_77960_j() == 32767 || expected.func_77960_j() == actual.func_77960_j());
	}

}
