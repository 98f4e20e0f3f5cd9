/* Stand-in for JEI's IRecipeTransferRegistry: where a plug-in adds recipe transfer handlers. */
package mezz.jei.api.recipe.transfer;

import net.minecraft.inventory.Container;

public interface IRecipeTransferRegistry {
	<C extends Container> void addRecipeTransferHandler(IRecipeTransferInfo<C> info);
}
