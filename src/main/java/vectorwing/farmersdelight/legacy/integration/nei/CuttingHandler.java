/*
 * Lists cutting board recipes: one input slot, one tool slot and a slot for each result, with drop
 * chances. Cached builds the positioned stacks once per recipe. drawBackground draws output slots
 * at the positions stored in Cached.outputs. handleItemTooltip relies on inputs index 1 being the
 * tool and on outputs index i matching recipe.chances index i.
 */
package vectorwing.farmersdelight.legacy.integration.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiRecipe;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.CuttingRecipes;
import vectorwing.farmersdelight.legacy.Settings;
import vectorwing.farmersdelight.legacy.Stacks;

public final class CuttingHandler extends FDRecipeHandler {
	static final String UID = "farmersdelight.cutting";

	@Override
	public String getOverlayIdentifier() {
		return UID;
	}

	@Override
	public String getRecipeName() {
		return text("cutting");
	}

	@Override
	public String getGuiTexture() {
		return "minecraft:textures/gui/container/furnace.png";
	}

	@Override
	public void loadTransferRects() {
		// The clickable area sits over the arrow drawn by arrow(53, 18, 18).
		transferRects.add(new RecipeTransferRect(new Rectangle(53, 14, 18, 18), UID));
	}

	@Override
	public void drawBackground(int index) {
		panel();
		slot(6, 16);
		slot(34, 16);

		Cached cached = (Cached) arecipes.get(index);
		// Output slots come from the cached positions, so the number of slots follows the number
		// of outputs.
		for (PositionedStack output : cached.outputs)
			slot(output.relx, output.rely);

		arrow(53, 18, 18);
	}

	@Override
	public void drawExtras(int index) {
		Cached cached = (Cached) arecipes.get(index);
		label("+", 25, 20);
		label(text("tool_use", cached.tool), 6, 3);
		// Only outputs with a chance below 1.0 get a percentage under their slot; a chance of 0.5
		// shows "50%" at x=72+i*22, the same x as output i.
		for (int i = 0; i < cached.recipe.chances.size(); i++)
			if (cached.recipe.chances.get(i) < 1.0)
				label(Math.round(cached.recipe.chances.get(i) * 100) + "%", 72 + (i * 22), 36);
		// The fortune bonus is shown as a percentage; a setting of 0.1 displays as 10.
		label(text("fortune", number(Settings.cuttingFortuneBonus * 100.0)), 6, 53);
	}

	@Override public void loadCraftingRecipes(String id, Object... results) {
		if (!id.equals(UID) && !id.equals("all")) {
			super.loadCraftingRecipes(id, results);
			return;
		}

		for (CuttingRecipes.Recipe recipe : CuttingRecipes.ALL)
			arecipes.add(new Cached(recipe));
	}

	@Override public void loadCraftingRecipes(ItemStack result) {
		for (CuttingRecipes.Recipe recipe : CuttingRecipes.ALL)
			for (ItemStack output : recipe.outputs)
				if (Stacks.same(output, result)) {
					arecipes.add(new Cached(recipe));
					break;
				}
	}

	@Override public void loadUsageRecipes(ItemStack used) {
		// Asking for uses of the cutting board shows every cutting recipe.
		if (workstation(used, Content.cuttingBoard)) {
			loadCraftingRecipes(UID);
			return;
		}

		for (CuttingRecipes.Recipe recipe : CuttingRecipes.ALL)
			if (recipe.matchesInput(used) || recipe.matchesTool(used))
				arecipes.add(new Cached(recipe));
	}

	@Override public List<String> handleItemTooltip(GuiRecipe gui, ItemStack stack, List<String> tooltip, int index) {
		super.handleItemTooltip(gui, stack, tooltip, index);

		Cached cached = (Cached) arecipes.get(index);
		// The second input slot holds the tool
		if (gui.isMouseOver(cached.inputs.get(1), index)) {
			note(tooltip, text("tool_retained"));
		}

		// outputs and recipe.chances are read with the same index, so chances needs an entry for
		// each output.
		for (int i = 0; i < cached.outputs.size(); i++)
			if (gui.isMouseOver(cached.outputs.get(i), index)) {
				note(tooltip, text("chance", number(cached.recipe.chances.get(i) * 100)));
				note(tooltip, text("independent_rolls"));
				note(tooltip, text("fortune", number(Settings.cuttingFortuneBonus * 100.0)));
			}

		return tooltip;
	}


	public final class Cached extends CachedRecipe {
		final CuttingRecipes.Recipe recipe;
		final String tool;
		final List<PositionedStack> inputs = new ArrayList<>();
		final List<PositionedStack> outputs = new ArrayList<>();

		Cached(CuttingRecipes.Recipe recipe) {
			this.recipe = recipe;
			tool = text("tool." + recipe.tool);
			// Order matters: index 0 is the input and index 1 the tool, which handleItemTooltip
			// reads by position.
			inputs.add(new PositionedStack(recipe.inputs, 6, 16));
			inputs.add(new PositionedStack(recipe.tools(), 34, 16));
			// Outputs are spaced 22 pixels apart from x=72; the third output lands at x=116.
			for (int i = 0; i < recipe.outputs.size(); i++)
				outputs.add(new PositionedStack(recipe.outputs.get(i).func_77946_l(), 72 + (i * 22), 16));
		}

		@Override public List<PositionedStack> getIngredients() {
			return getCycledIngredients(cycleticks / 20, inputs);
		}

		@Override public PositionedStack getResult() {
			// The first output is the main result and the rest are returned by getOtherStacks; a
			// recipe with no outputs would fail here.
			return outputs.get(0);
		}

		@Override public List<PositionedStack> getOtherStacks() {
			return outputs.subList(1, outputs.size());
		}
	}
}
