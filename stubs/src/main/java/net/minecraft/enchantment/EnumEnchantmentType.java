/* Stand-in for the game's EnumEnchantmentType: which items a kind of enchantment goes on. */
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

public enum EnumEnchantmentType {
	ALL, WEAPON, DIGGER, BREAKABLE;

	public boolean func_77557_a(Item item) {
		if (this == ALL) return true;
		if (this == WEAPON) return item instanceof ItemSword;
		if (this == DIGGER) return !(item instanceof ItemSword) && !item.getToolClasses(null).isEmpty();
		return item.func_77645_m();
	}
}
