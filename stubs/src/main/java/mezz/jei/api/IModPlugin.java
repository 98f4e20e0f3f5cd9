/* Stand-in for JEI's IModPlugin: what JEI calls on a plug-in, in this order: categories, recipes, then the runtime. */
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

public interface IModPlugin {
	default void registerCategories(IRecipeCategoryRegistration registration) {}
	default void register(IModRegistry registry) {}
	default void onRuntimeAvailable(IJeiRuntime runtime) {}
}
