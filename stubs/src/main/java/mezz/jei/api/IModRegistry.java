/* Stand-in for JEI's IModRegistry: where a plug-in adds recipes, catalysts, click areas and transfer handlers. */
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;
import net.minecraft.client.gui.inventory.GuiContainer;

public interface IModRegistry {
	void addRecipes(Collection<?> recipes, String recipeCategoryUid);
	void addRecipeCatalyst(Object catalyst, String... recipeCategoryUids);
	void addRecipeClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, String... recipeCategoryUids);
	IRecipeTransferRegistry getRecipeTransferRegistry();
}
