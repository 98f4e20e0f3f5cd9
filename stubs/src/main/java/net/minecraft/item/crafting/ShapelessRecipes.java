/* Stand-in for the game's ShapelessRecipes: each ingredient matched by one occupied slot, in any order. */
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
	private final String group;
	private final ItemStack field_77580_a;
	public final NonNullList<Ingredient> field_77579_b;

	public ShapelessRecipes(String group, ItemStack output, NonNullList<Ingredient> ingredients) {
		this.group = group;
		field_77580_a = output;
		field_77579_b = ingredients;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world) {
		List<Ingredient> left = new ArrayList<Ingredient>(field_77579_b);
		for (int i = 0; i < grid.func_70302_i_(); i++) {
			ItemStack stack = grid.func_70301_a(i);
			if (stack.func_190926_b()) continue;
			boolean found = false;
			// Takes the first unused ingredient that accepts the stack and never backtracks, so
			// overlapping ingredients can reject a grid that the game's matcher accepts by pairing
			// them differently.
			for (int j = 0; j < left.size() && !found; j++) if (left.get(j).apply(stack)) { left.remove(j); found = true; }
			if (!found) return false;
		}
		return left.isEmpty();
	}

	@Override public ItemStack func_77572_b(InventoryCrafting grid) { return field_77580_a.func_77946_l(); }
	@Override public ItemStack func_77571_b() { return field_77580_a; }
	@Override public boolean func_194133_a(int width, int height) { return width * height >= field_77579_b.size(); }
	@Override public NonNullList<Ingredient> func_192400_c() { return field_77579_b; }
	public String func_193358_e() { return group; }
}
