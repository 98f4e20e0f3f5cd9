/*
 * Lists grilling recipes: one input, one output and the time on a stove and in a skillet. Cached
 * works out both time strings once: stove time straight from recipe.time, skillet time through
 * GrillingRecipes.skilletTime(recipe.time, 0). Asking for uses of either the skillet or the stove
 * lists every recipe. drawExtras and the output tooltip show the same two times.
 */
package vectorwing.farmersdelight.legacy.integration.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiRecipe;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.GrillingRecipes;
import vectorwing.farmersdelight.legacy.Stacks;

public final class GrillingHandler extends FDRecipeHandler {
	static final String UID = "farmersdelight.grilling";

	@Override
	public String getOverlayIdentifier() {
		return UID;
	}

	@Override
	public String getRecipeName() {
		return text("grilling");
	}

	@Override
	public String getGuiTexture() {
		return "minecraft:textures/gui/container/furnace.png";
	}

	@Override
	public void loadTransferRects() {
		// The clickable area covers the arrow copied at (72,7) in drawBackground.
		transferRects.add(new RecipeTransferRect(new Rectangle(72, 7, 24, 18), UID));
	}

	@Override
	public void drawBackground(int index) {
		panel();
		slot(30, 7);
		slot(110, 7);

		GuiDraw.changeTexture(getGuiTexture());
		// The arrow image is copied from the furnace texture, which has to be bound first.
		GuiDraw.drawTexturedModalRect(72, 7, 79, 34, 24, 16);
	}

	@Override
	public void drawExtras(int index) {
		Cached cached = (Cached) arecipes.get(index);
		// The arrow is animated with recipe.time passed as the bar's duration.
		drawProgressBar(72, 7, 176, 14, 24, 16, cached.recipe.time, 0);
		label(text("stove_time", cached.stoveTime), 6, 32);
		label(text("skillet_time", cached.skilletTime), 6, 44);
		label(text("fire_aspect"), 6, 56);
	}

	@Override public void loadCraftingRecipes(String id, Object... results) {
		if (!id.equals(UID) && !id.equals("all")) {
			super.loadCraftingRecipes(id, results);
			return;
		}

		for (GrillingRecipes.Recipe recipe : GrillingRecipes.ALL)
			arecipes.add(new Cached(recipe));
	}

	@Override public void loadCraftingRecipes(ItemStack result) {
		for (GrillingRecipes.Recipe recipe : GrillingRecipes.ALL)
			if (Stacks.same(recipe.output, result))
				arecipes.add(new Cached(recipe));
	}

	@Override public void loadUsageRecipes(ItemStack used) {
		// Either workstation leads to the full list of grilling recipes.
		if (workstation(used, Content.skillet) || workstation(used, Content.stove)) {
			loadCraftingRecipes(UID);
			return;
		}

		for (GrillingRecipes.Recipe recipe : GrillingRecipes.ALL)
			if (Stacks.matches(recipe.inputs, used))
				arecipes.add(new Cached(recipe));
	}

	@Override public List<String> handleItemTooltip(GuiRecipe gui, ItemStack stack, List<String> tooltip, int index) {
		super.handleItemTooltip(gui, stack, tooltip, index);

		Cached cached = (Cached) arecipes.get(index);
		// Time and heating notes appear only while the output slot is hovered.
		if (gui.isMouseOver(cached.output, index)) {
			note(tooltip, text("stove_time", cached.stoveTime));
			note(tooltip, text("skillet_time", cached.skilletTime));
			note(tooltip, text("heat_sources"));
			note(tooltip, text("heat_conductor"));
			note(tooltip, text("stove_clear"));
			note(tooltip, text("handheld"));
		}

		return tooltip;
	}


	public final class Cached extends CachedRecipe {
		final GrillingRecipes.Recipe recipe;
		final String stoveTime;
		final String skilletTime;
		final PositionedStack input;
		final PositionedStack output;

		Cached(GrillingRecipes.Recipe recipe) {
			this.recipe = recipe;
			this.stoveTime = seconds(recipe.time);
			// The skillet time is derived from the stove time, so both strings come from the same
			// tick count.
			this.skilletTime = seconds(GrillingRecipes.skilletTime(recipe.time, 0));

			input = new PositionedStack(recipe.inputs, 30, 7);
			output = new PositionedStack(recipe.output.func_77946_l(), 110, 7);
		}

		@Override public List<PositionedStack> getIngredients() {
			// The one input is wrapped in a list so getCycledIngredients can cycle its candidates
			// about once every 20 ticks.
			return getCycledIngredients(cycleticks / 20, Collections.singletonList(input));
		}

		@Override public PositionedStack getResult() {
			return output;
		}
	}
}
