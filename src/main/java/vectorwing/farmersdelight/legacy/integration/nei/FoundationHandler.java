/*
 * Lists crafting table recipes from two sources: FoundationRecipe entries in Recipes.REGISTRY,
 * whose ingredient strings are resolved through Ingredients, and SourceCrafting recipes, which are
 * skipped unless enabled(). Both kinds are turned into the same Cached shape: a 3x3 input grid,
 * one output and a shaped or shapeless flag. The load methods and the labelled loops make sure
 * each recipe is added at most once per lookup.
 */
package vectorwing.farmersdelight.legacy.integration.nei;

import codechicken.nei.PositionedStack;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.Ingredients;
import vectorwing.farmersdelight.legacy.Recipes;
import vectorwing.farmersdelight.legacy.SourceCrafting;
import vectorwing.farmersdelight.legacy.Stacks;
import vectorwing.farmersdelight.legacy.api.FoundationRecipe;
import vectorwing.farmersdelight.legacy.api.SourceRecipes;

public final class FoundationHandler extends FDRecipeHandler {
	static final String UID = "farmersdelight.foundation";

	@Override
	public String getOverlayIdentifier() {
		return UID;
	}

	@Override
	public String getRecipeName() {
		return text("crafting");
	}

	@Override
	public String getGuiTexture() {
		return "minecraft:textures/gui/container/crafting_table.png";
	}

	@Override
	public void loadTransferRects() {
		transferRects.add(new RecipeTransferRect(new Rectangle(84, 23, 24, 18), UID));
	}

	@Override
	public void drawExtras(int index) {
		// The heading shows whether the grid layout matters.
		label(text(((Cached)arecipes.get(index)).shapeless ? "shapeless" : "shaped"), 84, 3);
	}

	@Override public void loadCraftingRecipes(String id, Object... results) {
		if (!id.equals(UID) && !id.equals("all")) {
			super.loadCraftingRecipes(id, results);
			return;
		}

		// Registry recipes are always listed, while source recipes are listed only when enabled.
		for (FoundationRecipe recipe : Recipes.REGISTRY.entries().values())
			arecipes.add(new Cached(recipe));

		for (SourceCrafting recipe : SourceCrafting.ALL)
			if (recipe.enabled())
				arecipes.add(new Cached(recipe));
	}

	@Override public void loadCraftingRecipes(ItemStack result) {
		for (SourceCrafting recipe : SourceCrafting.ALL)
			if (recipe.enabled() && Stacks.same(recipe.output, result))
				arecipes.add(new Cached(recipe));

		for (FoundationRecipe recipe : Recipes.REGISTRY.entries().values())
			if (result.func_77973_b() == Content.item(recipe.output) && result.func_77952_i() == 0)
				arecipes.add(new Cached(recipe));
	}

	@Override public void loadUsageRecipes(ItemStack used) {
		// Asking for uses of the workstation block shows every recipe of this handler.
		if (workstation(used, Blocks.field_150462_ai)) {
			loadCraftingRecipes(UID);
			return;
		}

		// The labelled continue moves to the next recipe after the first matching input, so a
		// recipe is added only once; null grid entries are skipped.
		outer:
		for (SourceCrafting recipe : SourceCrafting.ALL)
		{
			if (!recipe.enabled())
				continue;

			for (List<ItemStack> input : recipe.inputs) {
				if (input != null && Stacks.matches(input, used))
				{
					arecipes.add(new Cached(recipe));
					continue outer;
				}
			}
		}

		// The same once-per-recipe rule applies to registry recipes, with matching done on
		// ingredient strings.
		outer:
		for (FoundationRecipe recipe : Recipes.REGISTRY.entries().values())
			for (String input : recipe.inputs) {
				if (Ingredients.matches(input, used))
				{
					arecipes.add(new Cached(recipe));
					continue outer;
				}
			}
	}


	public final class Cached extends CachedRecipe {
		final boolean shapeless;
		private final List<PositionedStack> inputs = new ArrayList<>();
		private final PositionedStack output;

		Cached(SourceCrafting recipe) {
			// Shapeless comes from the source data's "type" field for this recipe id.
			shapeless = SourceRecipes.all().get(recipe.id).get("type").getAsString().equals("minecraft:crafting_shapeless");
			List<List<ItemStack>> grid = recipe.grid();
			// Grid index i maps to column i%3 and row i/3; i=5 gives (25+36, 6+18) = (61,24). Null
			// cells stay empty.
			for (int i = 0; i < grid.size(); i++)
				if (grid.get(i) != null)
					inputs.add(new PositionedStack(grid.get(i), 25 + (i % 3) * 18, 6 + (i / 3) * 18));
			output = new PositionedStack(recipe.output, 119, 24);
		}

		Cached(FoundationRecipe recipe) {
			// A recipe with no pattern is treated as shapeless.
			shapeless = recipe.pattern == null;
			String[] grid = recipe.grid();
			for (int i = 0; i < grid.length; i++)
				if (grid[i] != null)
					inputs.add(new PositionedStack(Ingredients.candidates(grid[i]), 25 + (i % 3) * 18, 6 + (i / 3) * 18));
			// The output stack is built from the output item with recipe.count.
			output = new PositionedStack(new ItemStack(Content.item(recipe.output), recipe.count), 119, 24);
		}

		@Override public List<PositionedStack> getIngredients() {
			return getCycledIngredients(cycleticks / 20, inputs);
		}

		@Override public PositionedStack getResult() {
			return output;
		}
	}
}
