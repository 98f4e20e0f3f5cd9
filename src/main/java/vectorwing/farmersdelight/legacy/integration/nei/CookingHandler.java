/*
 * Lists cooking pot recipes in NEI. Each CookingRecipes.Recipe becomes a Cached entry that places
 * the inputs in rows of three, adds an optional serving container and holds the output. The load
 * methods fill the inherited arecipes list. drawExtras and handleItemTooltip then read arecipes by
 * the page index NEI passes in. The slot positions drawn in drawBackground must stay in step with
 * the coordinates Cached gives each PositionedStack, or items would sit off their slots.
 */
package vectorwing.farmersdelight.legacy.integration.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiRecipe;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.CookingRecipes;
import vectorwing.farmersdelight.legacy.Stacks;
import vectorwing.farmersdelight.legacy.client.CookingPotGui;

public final class CookingHandler extends FDRecipeHandler {
	static final String UID = "farmersdelight.cooking";

	@Override
	public String getOverlayIdentifier() {
		return UID;
	}

	@Override
	public String getRecipeName() {
		return text("cooking");
	}

	@Override
	public String getGuiTexture() {
		return "farmersdelight:textures/gui/cooking_pot.png";
	}

	@Override
	public Class<? extends GuiContainer> getGuiClass() {
		return CookingPotGui.class;
	}

	@Override
	public void loadTransferRects() {
		// The clickable area covers the progress arrow drawn at (65,10); clicking it loads every
		// recipe under UID.
		transferRects.add(new RecipeTransferRect(new Rectangle(65, 10, 25, 17), UID));
	}

	@Override
	public void drawBackground(int index) {
		panel();
		// Six input slots in rows of three, 18 pixels apart; for example i=4 gives x=6+1*18=24 and
		// y=2+1*18=20, the same spot Cached gives input 4.
		for (int i = 0; i < 6; i++)
			slot(6 + (i % 3) * 18, 2 + (i / 3) * 18);
		// Container slot at (68,40) and output slot at (100,40), matching the positions used in
		// Cached.
		slot(68, 40);
		slot(100, 40);

		// The texture has to be bound before the textured rectangles below, which copy parts of
		// the cooking pot image onto the panel.
		GuiDraw.changeTexture(getGuiTexture());
		GuiDraw.drawTexturedModalRect(95, 2, 119, 17, 28, 30);
		GuiDraw.drawTexturedModalRect(23, 40, 176, 0, 17, 15);
		GuiDraw.drawTexturedModalRect(65, 10, 89, 25, 25, 17);
		GuiDraw.drawTexturedModalRect(88, 38, 112, 53, 11, 19);
	}

	@Override
	public void drawExtras(int index) {
		Cached cached = (Cached) arecipes.get(index);
		// The arrow is animated with recipe.time passed as the bar's duration.
		drawProgressBar(65, 10, 176, 15, 25, 17, cached.recipe.time, 0);
		label(cached.time, 123, 12);
		label(cached.xp, 123, 25);
		label(text("heated_batch"), 6, 56);
	}

	@Override public void loadCraftingRecipes(String id, Object... results) {
		// "all" lists every recipe in NEI; any other id is left to the superclass.
		if (!id.equals(UID) && !id.equals("all")) {
			super.loadCraftingRecipes(id, results);
			return;
		}

		for (CookingRecipes.Recipe recipe : CookingRecipes.ALL)
			arecipes.add(new Cached(recipe));
	}

	@Override public void loadCraftingRecipes(ItemStack result) {
		for (CookingRecipes.Recipe recipe : CookingRecipes.ALL)
			if (Stacks.same(recipe.output, result))
				arecipes.add(new Cached(recipe));
	}

	@Override public void loadUsageRecipes(ItemStack used) {
		// Asking for uses of the cooking pot itself shows every cooking recipe.
		if (workstation(used, Content.cookingPot)) {
			loadCraftingRecipes(UID);
			return;
		}

		for (CookingRecipes.Recipe recipe : CookingRecipes.ALL) {
			// A recipe is listed when the item is its serving container or fits any input; found
			// is only checked after the loop, so the recipe is added once even if several inputs
			// match.
			boolean found = Stacks.same(recipe.container, used);

			for (List<ItemStack> input : recipe.inputs)
				if (Stacks.matches(input, used))
					found = true;

			if (found)
				arecipes.add(new Cached(recipe));
		}
	}

	@Override public List<String> handleItemTooltip(GuiRecipe gui, ItemStack stack, List<String> tooltip, int index) {
		super.handleItemTooltip(gui, stack, tooltip, index);

		Cached cached = (Cached) arecipes.get(index);
		// Notes about batch size, time, experience and heating appear only while the output slot
		// is hovered.
		if (gui.isMouseOver(cached.output, index)) {
			note(tooltip, text("batch_output", Stacks.size(cached.recipe.output)));
			note(tooltip, text("cook_time", cached.time));
			note(tooltip, text("experience", number(cached.recipe.experience)));
			note(tooltip, text("meal_buffer"));
			note(tooltip, text("heat_sources"));
			note(tooltip, text("heat_conductor"));
			note(tooltip, text(cached.container == null ? "no_container" : "serving_containers"));
		}

		// container is null when the recipe has no serving container, so this check also keeps
		// isMouseOver from getting a null stack.
		if (cached.container != null && gui.isMouseOver(cached.container, index))
			note(tooltip, text("serving_cost", cached.recipe.container.func_82833_r()));

		return tooltip;
	}


	public final class Cached extends CachedRecipe {
		final CookingRecipes.Recipe recipe;
		final String time;
		final String xp;
		final PositionedStack output;
		final PositionedStack container;

		private final List<PositionedStack> inputs = new ArrayList<>();

		Cached(CookingRecipes.Recipe recipe) {
			this.recipe = recipe;
			// Times are kept in ticks and converted once here; for example 200 ticks becomes 10
			// seconds.
			this.time = seconds(recipe.time);
			this.xp = text("xp", number(recipe.experience));

			for (int i = 0; i < recipe.inputs.size(); i++)
				inputs.add(new PositionedStack(recipe.inputs.get(i), 6 + (i % 3) * 18, 2 + (i / 3) * 18));

			// The container joins the inputs list after the grid items, so it cycles with them in
			// getIngredients and is found by the base tooltip scan.
			container = Stacks.empty(recipe.container) ? null : new PositionedStack(recipe.container, 68, 40);
			if (container != null)
				inputs.add(container);
			output = new PositionedStack(recipe.output.func_77946_l(), 100, 40);
		}

		@Override public List<PositionedStack> getIngredients() {
			// cycleticks / 20 moves to the next candidate item about once every 20 ticks.
			return getCycledIngredients(cycleticks / 20, inputs);
		}

		@Override public PositionedStack getResult() {
			return output;
		}
	}
}
