/* Stand-in for JEI's IRecipeLayout: the slots of a recipe as JEI shows it. */
package mezz.jei.api.gui;

public interface IRecipeLayout {
	IGuiItemStackGroup getItemStacks();
}
