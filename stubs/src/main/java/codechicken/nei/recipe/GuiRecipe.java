/* Stand-in for NEI's GuiRecipe: the recipe screen a lookup opens, on the handler copies that found recipes, with the mouse position over the recipe shown; draws nothing here. */
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;

public class GuiRecipe {
	public final List<TemplateRecipeHandler> handlers;
	/** The mouse position relative to the recipe shown. */
	public int mouseX = -1, mouseY = -1;

	private GuiRecipe(List<TemplateRecipeHandler> handlers) {
		this.handlers = handlers;
	}

	/** The recipes giving the results ("item" and a stack, or a handler's id). */
	public static GuiRecipe recipes(String outputId, Object... results) {
		List<TemplateRecipeHandler> found = new ArrayList<TemplateRecipeHandler>();
		for (TemplateRecipeHandler handler : API.RECIPE_HANDLERS) {
			TemplateRecipeHandler copy = handler.getRecipeHandler(outputId, results);
			if (copy.numRecipes() > 0) found.add(copy);
		}
		return new GuiRecipe(found);
	}

	/** The recipes using the ingredients ("item" and a stack, or a handler's id). */
	public static GuiRecipe usages(String inputId, Object... ingredients) {
		List<TemplateRecipeHandler> found = new ArrayList<TemplateRecipeHandler>();
		for (TemplateRecipeHandler handler : API.USAGE_HANDLERS) {
			TemplateRecipeHandler copy = handler.getUsageHandler(inputId, ingredients);
			if (copy.numRecipes() > 0) found.add(copy);
		}
		return new GuiRecipe(found);
	}

	public boolean isMouseOver(PositionedStack stack, int recipe) {
		return mouseX >= stack.relx && mouseX < stack.relx + 16 && mouseY >= stack.rely && mouseY < stack.rely + 16;
	}
}
