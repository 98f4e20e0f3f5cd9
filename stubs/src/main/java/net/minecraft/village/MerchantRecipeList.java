/* Stand-in for the game's MerchantRecipeList: a merchant's trades. */
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
	private static final long serialVersionUID = 1L;
}
