/* Stand-in for the game's EnchantmentHelper: the level of an enchantment on a stack. */
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class EnchantmentHelper {
	private EnchantmentHelper() {}

	public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
		if (stack == null || stack.func_190926_b()) return 0;
		NBTTagList list = stack.func_77986_q();
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound entry = list.func_150305_b(i);
			if (Enchantment.func_185262_c(entry.func_74765_d("id")) == enchantment) return entry.func_74765_d("lvl");
		}
		return 0;
	}
}
