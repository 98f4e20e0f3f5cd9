/*
 * Stand-in for NEI's TemplateRecipeHandler: a recipe handler of which NEI makes a fresh copy for each
 * lookup ("item" with a stack, or a handler's own id); the copy lists the recipes it found in arecipes.
 * Drawing draws nothing here.
 */
package codechicken.nei.recipe;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import codechicken.nei.PositionedStack;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler {
	public final ArrayList<CachedRecipe> arecipes = new ArrayList<CachedRecipe>();
	public final LinkedList<RecipeTransferRect> transferRects = new LinkedList<RecipeTransferRect>();
	public int cycleticks;

	public TemplateRecipeHandler() {
		loadTransferRects();
	}

	public abstract String getRecipeName();
	public abstract String getGuiTexture();
	public String getOverlayIdentifier() { return null; }
	public Class<? extends GuiContainer> getGuiClass() { return null; }
	public void loadTransferRects() {}
	public void drawBackground(int recipe) {}
	public void drawExtras(int recipe) {}
	public void drawProgressBar(int x, int y, int tx, int ty, int width, int height, int completion, int direction) {}

	public void loadCraftingRecipes(String outputId, Object... results) {
		if (outputId.equals("item")) loadCraftingRecipes((ItemStack) results[0]);
	}

	public void loadCraftingRecipes(ItemStack result) {}

	public void loadUsageRecipes(String inputId, Object... ingredients) {
		if (inputId.equals("item")) loadUsageRecipes((ItemStack) ingredients[0]);
	}

	public void loadUsageRecipes(ItemStack ingredient) {}

	public TemplateRecipeHandler getRecipeHandler(String outputId, Object... results) {
		TemplateRecipeHandler handler = newInstance();
		handler.loadCraftingRecipes(outputId, results);
		return handler;
	}

	public TemplateRecipeHandler getUsageHandler(String inputId, Object... ingredients) {
		TemplateRecipeHandler handler = newInstance();
		handler.loadUsageRecipes(inputId, ingredients);
		return handler;
	}

	private TemplateRecipeHandler newInstance() {
		try {
			return getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot copy recipe handler " + getClass(), e);
		}
	}

	public int numRecipes() { return arecipes.size(); }
	public List<PositionedStack> getIngredientStacks(int recipe) { return arecipes.get(recipe).getIngredients(); }
	public List<String> handleItemTooltip(GuiRecipe gui, ItemStack stack, List<String> currenttip, int recipe) { return currenttip; }

	public abstract class CachedRecipe {
		public abstract PositionedStack getResult();
		public abstract List<PositionedStack> getIngredients();
		public List<PositionedStack> getOtherStacks() { return new ArrayList<PositionedStack>(); }

		/** Shows the given choice of each slot that has several. */
		public List<PositionedStack> getCycledIngredients(int cycle, List<PositionedStack> ingredients) {
			// Each slot here shows permutation number cycle. NEI instead picks each slot's
			// permutation from a random seeded by the cycle and the slot's index.
			for (PositionedStack stack : ingredients) stack.setPermutationToRender(cycle);
			return ingredients;
		}
	}

	public static class RecipeTransferRect {
		public final Rectangle rect;
		public final String outputId;
		public final Object[] results;

		public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
			this.rect = rect;
			this.outputId = outputId;
			this.results = results;
		}
	}
}
