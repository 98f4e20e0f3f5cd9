/* Stand-in for the game's Ingredient: accepts stacks of the listed items (any metadata where a listed stack has the wildcard). */
package net.minecraft.item.crafting;

import com.google.common.base.Predicate;

import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient field_193370_a = new Ingredient();
	private final ItemStack[] stacks;

	protected Ingredient(ItemStack... stacks) {
		this.stacks = stacks;
	}

	public static Ingredient func_193369_a(ItemStack... stacks) { return stacks.length == 0 ? field_193370_a : new Ingredient(stacks); }
	public ItemStack[] func_193365_a() { return stacks; }

	@Override
	public boolean apply(ItemStack stack) {
		if (stack == null) return false;
		if (stacks.length == 0) return stack.func_190926_b();
		for (ItemStack candidate : stacks)
			if (candidate.func_77973_b() == stack.func_77973_b() && (candidate.func_77960_j() == 32767 || candidate.func_77960_j() == stack.func_77960_j())) return true;
		return false;
	}
}
