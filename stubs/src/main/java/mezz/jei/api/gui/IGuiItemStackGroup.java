/* Stand-in for JEI's IGuiItemStackGroup: the item slots of a shown recipe, filled in order from its ingredients. */
package mezz.jei.api.gui;

import mezz.jei.api.ingredients.IIngredients;

public interface IGuiItemStackGroup {
	void init(int slotIndex, boolean input, int x, int y);
	void set(IIngredients ingredients);
}
