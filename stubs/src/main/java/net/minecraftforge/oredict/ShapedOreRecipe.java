/* Stand-in for Forge's ShapedOreRecipe: a shaped recipe whose keys may be items, blocks, stacks, ingredients or ore names, matched anywhere in the grid, mirrored too. */
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
	private final ResourceLocation group;
	private final ItemStack output;
	private final int width, height;
	private final List<List<ItemStack>> inputs = new ArrayList<List<ItemStack>>();

	public ShapedOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
		this.group = group;
		output = result.func_77946_l();
		// Rows must be separate String arguments. Forge also accepts a String[] of rows or a
		// leading mirrored Boolean, but here either one is cast to Character and fails.
		List<String> rows = new ArrayList<String>();
		int index = 0;
		while (index < recipe.length && recipe[index] instanceof String) rows.add((String) recipe[index++]);
		Map<Character, List<ItemStack>> keys = new HashMap<Character, List<ItemStack>>();
		for (; index + 1 < recipe.length; index += 2) keys.put((Character) recipe[index], options(recipe[index + 1]));
		height = rows.size();
		width = rows.isEmpty() ? 0 : rows.get(0).length();
		for (String row : rows)
			for (char key : row.toCharArray()) {
				if (key != ' ' && !keys.containsKey(key)) throw new IllegalArgumentException("Pattern references symbol '" + key + "' but it's not defined");
				inputs.add(key == ' ' ? null : keys.get(key));
			}
	}

	private static List<ItemStack> options(Object ingredient) {
		List<ItemStack> options = new ArrayList<ItemStack>();
		// The ore list is copied now, so ores registered later don't match. Forge's ore ingredient
		// reads the live list.
		if (ingredient instanceof String) options.addAll(OreDictionary.getOres((String) ingredient));
		else if (ingredient instanceof ItemStack) options.add(((ItemStack) ingredient).func_77946_l());
		else if (ingredient instanceof Item) options.add(new ItemStack((Item) ingredient, 1, OreDictionary.WILDCARD_VALUE));
		else if (ingredient instanceof Block) options.add(new ItemStack((Block) ingredient, 1, OreDictionary.WILDCARD_VALUE));
		else if (ingredient instanceof Ingredient) options.addAll(Arrays.asList(((Ingredient) ingredient).func_193365_a()));
		else throw new IllegalArgumentException("Invalid shaped ore recipe ingredient: " + ingredient);
		return options;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world) {
		// Mirrored placements are always tried here. Forge tries them only when the recipe is
		// marked mirrored, which is the default.
		for (int x = 0; x <= grid.func_174922_i() - width; x++)
			for (int y = 0; y <= grid.func_174923_h() - height; y++)
				if (matches(grid, x, y, false) || matches(grid, x, y, true)) return true;
		return false;
	}

	private boolean matches(InventoryCrafting grid, int startX, int startY, boolean mirror) {
		for (int x = 0; x < grid.func_174922_i(); x++)
			for (int y = 0; y < grid.func_174923_h(); y++) {
				int rx = x - startX, ry = y - startY;
				List<ItemStack> expected = rx < 0 || ry < 0 || rx >= width || ry >= height ? null : inputs.get(ry * width + (mirror ? width - rx - 1 : rx));
				ItemStack actual = grid.func_70463_b(x, y);
				if (expected == null ? !actual.func_190926_b() : !any(expected, actual)) return false;
			}
		return true;
	}

	private static boolean any(List<ItemStack> options, ItemStack actual) {
		for (ItemStack option : options) if (OreDictionary.itemMatches(option, actual, false)) return true;
		return false;
	}

	@Override public ItemStack func_77572_b(InventoryCrafting grid) { return output.func_77946_l(); }
	@Override public ItemStack func_77571_b() { return output; }
	@Override public boolean func_194133_a(int w, int h) { return w >= width && h >= height; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public String func_193358_e() { return group == null ? "" : group.toString(); }

	@Override
	public NonNullList<Ingredient> func_192400_c() {
		NonNullList<Ingredient> result = NonNullList.func_191196_a();
		for (List<ItemStack> input : inputs) result.add(input == null ? Ingredient.field_193370_a : Ingredient.func_193369_a(input.toArray(new ItemStack[0])));
		return result;
	}
}
