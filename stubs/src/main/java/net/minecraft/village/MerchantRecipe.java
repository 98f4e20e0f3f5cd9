/* Stand-in for the game's MerchantRecipe: a trade of a stack to buy for a stack to sell, with its use limit. */
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
	private final ItemStack buy, sell;
	private int maxUses = 7;

	public MerchantRecipe(ItemStack buy, ItemStack sell) {
		this.buy = buy;
		this.sell = sell;
	}

	public ItemStack func_77394_a() { return buy; }
	public ItemStack func_77397_d() { return sell; }
	public void func_82783_a(int uses) { maxUses += uses; }
}
