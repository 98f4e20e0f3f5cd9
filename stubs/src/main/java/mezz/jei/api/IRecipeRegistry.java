/* Stand-in for JEI's IRecipeRegistry: the loaded recipes, which can be hidden and shown again. */
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeWrapper;

public interface IRecipeRegistry {
	/** The wrapper JEI made for a recipe in a category, or null. */
	IRecipeWrapper getRecipeWrapper(Object recipe, String recipeCategoryUid);
	void hideRecipe(IRecipeWrapper recipe, String recipeCategoryUid);
	void unhideRecipe(IRecipeWrapper recipe, String recipeCategoryUid);
}
